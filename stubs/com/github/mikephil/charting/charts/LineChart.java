/* Stand-in for the MPAndroidChart chart library, which no registry here serves: it keeps what it is handed and draws nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;

public class LineChart extends Chart<LineData> {

    private String mNoDataTextDescription;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoDataTextDescription(String text) {
        mNoDataTextDescription = text;
    }
}
