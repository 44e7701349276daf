/* Stand-in for the MPAndroidChart chart library, which no registry here serves: it keeps what it is handed and draws nothing. */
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
