/* Stand-in for the MPAndroidChart chart library, which no registry here serves: it draws what it is handed plainly and shows the marker on a tap. */
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendPosition { ABOVE_CHART_LEFT }

    private boolean mEnabled = true;
    private LegendPosition mPosition;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setPosition(LegendPosition position) {
        mPosition = position;
    }
}
