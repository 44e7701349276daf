/* Stand-in for the MPAndroidChart chart library, which no registry here serves: it keeps what it is handed and draws nothing. */
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendPosition { ABOVE_CHART_LEFT }

    private boolean mEnabled = true;
    private LegendPosition mPosition;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setPosition(LegendPosition position) {
        mPosition = position;
    }
}
