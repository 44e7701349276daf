/* Stand-in for the MPAndroidChart chart library, which no registry here serves: it draws what it is handed plainly and shows the marker on a tap. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/** One bar per entry at its x index, in that entry's colour, and each limit line across the chart. */
public class BarChart extends Chart<BarData> {

    private final YAxis mAxisLeft = new YAxis();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    /** The chart is drawn at once, with no animation. */
    public void animateXY(int durationMillisX, int durationMillisY) {
    }

    @Override
    protected float getYMax() {
        float max = super.getYMax();
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            max = Math.max(max, line.getLimit());
        }
        return max;
    }

    @Override
    protected void drawData(Canvas canvas, BarData data) {
        mPaint.setStyle(Paint.Style.FILL);
        float half = mSlot * 0.4f;
        for (BarDataSet set : data.getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                mPaint.setColor(set.getColor(i));
                float x = xPos(e.getXIndex());
                canvas.drawRect(x - half, yPos(e.getVal()), x + half, yPos(0), mPaint);
            }
        }
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(2 * mDensity);
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            canvas.drawLine(mLeft, yPos(line.getLimit()), mRight, yPos(line.getLimit()), mPaint);
        }
    }
}
