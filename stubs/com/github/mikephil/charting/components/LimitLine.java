/* Stand-in for the MPAndroidChart chart library, which no registry here serves: it draws what it is handed plainly and shows the marker on a tap. */
package com.github.mikephil.charting.components;

public class LimitLine {

    private final float mLimit;

    public LimitLine(float limit) {
        mLimit = limit;
    }

    public float getLimit() {
        return mLimit;
    }
}
