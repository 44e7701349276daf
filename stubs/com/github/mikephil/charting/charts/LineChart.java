/* Stand-in for the MPAndroidChart chart library, which no registry here serves: it draws what it is handed plainly and shows the marker on a tap. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/** Each data set as a line through its entries with a dot at each; a NaN entry is left out. */
public class LineChart extends Chart<LineData> {

    private String mNoDataTextDescription;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoDataTextDescription(String text) {
        mNoDataTextDescription = text;
    }

    @Override
    protected void drawData(Canvas canvas, LineData data) {
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (Entry e : set.getEntries()) {
                if (Float.isNaN(e.getVal())) {
                    continue;
                }
                if (path.isEmpty()) {
                    path.moveTo(xPos(e.getXIndex()), yPos(e.getVal()));
                } else {
                    path.lineTo(xPos(e.getXIndex()), yPos(e.getVal()));
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
            mPaint.setColor(set.getColor(0));
            canvas.drawPath(path, mPaint);

            // Each dot in its own colour, ringed in the line's so that a white dot shows.
            float radius = set.getCircleSize() * mDensity;
            for (Entry e : set.getEntries()) {
                if (Float.isNaN(e.getVal())) {
                    continue;
                }
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(xPos(e.getXIndex()), yPos(e.getVal()), radius, mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(mDensity);
                mPaint.setColor(set.getColor(0));
                canvas.drawCircle(xPos(e.getXIndex()), yPos(e.getVal()), radius, mPaint);
            }
        }
    }
}
