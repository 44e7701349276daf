/* Stand-in for the MPAndroidChart chart library, which no registry here serves: it draws what it is handed plainly and shows the marker on a tap. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    /** The colour of every bar where none were set. */
    private static final int DEFAULT_COLOR = Color.rgb(96, 125, 139);

    private int[] mColors;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setColors(int[] colors) {
        mColors = colors;
    }

    public int[] getColors() {
        return mColors;
    }

    @Override
    public int getColor(int index) {
        return mColors == null ? DEFAULT_COLOR : mColors[index % mColors.length];
    }
}
