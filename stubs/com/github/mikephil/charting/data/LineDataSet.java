/* Stand-in for the MPAndroidChart chart library, which no registry here serves: it draws what it is handed plainly and shows the marker on a tap. */
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Holds one line's style for drawing; unlike MPAndroidChart, line width and circle size default to
 * zero.
 */
public class LineDataSet extends DataSet<Entry> {

    private int mFillAlpha;
    private int mFillColor;
    private float mLineWidth;
    private float mCircleSize;
    private int mColor;
    private int mCircleColor;
    private int mHighLightColor;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setFillAlpha(int alpha) {
        mFillAlpha = alpha;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setCircleSize(float size) {
        mCircleSize = size;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public float getCircleSize() {
        return mCircleSize;
    }

    public int getCircleColor() {
        return mCircleColor;
    }

    @Override
    public int getColor(int index) {
        return mColor;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }
}
