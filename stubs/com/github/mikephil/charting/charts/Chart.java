/* Stand-in for the MPAndroidChart chart library, which no registry here serves: it draws what it is handed plainly and shows the marker on a tap. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Draws its data scaled to its own size, the y scale from 0 to the largest value, with the x labels
 * under it, the description in the lower right corner and the legend above it. A tap shows the
 * marker over the entry nearest the touch.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    private final XAxis mXAxis = new XAxis();
    private final Legend mLegend = new Legend();
    private String mDescription;
    private MarkerView mMarkerView;
    private T mData;
    private Highlight mHighlight;

    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;

    /** The plot area, the width of one x index and the top of the y scale, set by layoutPlot. */
    protected float mLeft, mTop, mRight, mBottom, mSlot;
    private float mYMax;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(12 * mDensity);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setMarkerView(MarkerView markerView) {
        mMarkerView = markerView;
    }

    public MarkerView getMarkerView() {
        return mMarkerView;
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
    }

    public T getData() {
        return mData;
    }

    /** Draws the data sets, placed with xPos and yPos. */
    protected abstract void drawData(Canvas canvas, T data);

    /** The largest value of the entries; NaN values are passed over. */
    protected float getYMax() {
        float max = 0;
        for (DataSet<?> set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                if (e.getVal() > max) {
                    max = e.getVal();
                }
            }
        }
        return max;
    }

    protected float xPos(int xIndex) {
        return mLeft + (xIndex + 0.5f) * mSlot;
    }

    protected float yPos(float val) {
        return mBottom - val / mYMax * (mBottom - mTop);
    }

    private void layoutPlot() {
        float line = mPaint.getFontSpacing();
        mLeft = line / 2;
        mRight = getWidth() - line / 2;
        mTop = mLegend.isEnabled() ? line * 1.5f : line / 2;
        mBottom = getHeight() - line * 2.5f;
        mSlot = (mRight - mLeft) / Math.max(1, mData.getXVals().size());
        float max = getYMax();
        mYMax = max > 0 ? max : 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            return;
        }
        layoutPlot();
        drawData(canvas, mData);

        float line = mPaint.getFontSpacing();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // A label that would overlap the one before it is left out.
        float end = Float.NEGATIVE_INFINITY;
        List<String> xVals = mData.getXVals();
        for (int i = 0; i < xVals.size(); i++) {
            float half = mPaint.measureText(xVals.get(i)) / 2;
            if (xPos(i) - half > end) {
                canvas.drawText(xVals.get(i), xPos(i), mBottom + line, mPaint);
                end = xPos(i) + half + line / 2;
            }
        }

        mPaint.setTextAlign(Paint.Align.RIGHT);
        if (mDescription != null) {
            canvas.drawText(mDescription, mRight, getHeight() - line / 2, mPaint);
        }

        mPaint.setTextAlign(Paint.Align.LEFT);
        if (mLegend.isEnabled()) {
            float x = mLeft;
            float box = line / 2;
            for (DataSet<?> set : mData.getDataSets()) {
                mPaint.setColor(set.getColor(0));
                canvas.drawRect(x, line - box, x + box, line, mPaint);
                x += box * 2;
                mPaint.setColor(Color.DKGRAY);
                canvas.drawText(set.getLabel(), x, line, mPaint);
                x += mPaint.measureText(set.getLabel()) + line;
            }
        }

        drawMarker(canvas);
    }

    /** The entry of the given data set at that x index, or null where it has none or it is NaN. */
    private Entry entryAt(int dataSetIndex, int xIndex) {
        for (Entry e : mData.getDataSets().get(dataSetIndex).getEntries()) {
            if (e.getXIndex() == xIndex && !Float.isNaN(e.getVal())) {
                return e;
            }
        }
        return null;
    }

    /** A tap picks the nearest x index, then the data set whose entry there is nearest in y. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            layoutPlot();
            int count = mData.getXVals().size();
            int xIndex = Math.max(0, Math.min(count - 1, (int) Math.floor((event.getX() - mLeft) / mSlot)));
            Entry nearest = null;
            int nearestSet = 0;
            float nearestDistance = Float.MAX_VALUE;
            for (int s = 0; s < mData.getDataSets().size(); s++) {
                Entry e = entryAt(s, xIndex);
                if (e != null && Math.abs(yPos(e.getVal()) - event.getY()) < nearestDistance) {
                    nearest = e;
                    nearestSet = s;
                    nearestDistance = Math.abs(yPos(e.getVal()) - event.getY());
                }
            }
            if (nearest != null && mMarkerView != null) {
                mHighlight = new Highlight(xIndex, nearestSet);
                mMarkerView.refreshContent(nearest, mHighlight);
                invalidate();
            }
        }
        return true;
    }

    /** Draws the marker over the highlighted entry, moved by its offsets and kept inside the chart. */
    private void drawMarker(Canvas canvas) {
        if (mHighlight == null || mMarkerView == null) {
            return;
        }
        Entry e = entryAt(mHighlight.getDataSetIndex(), mHighlight.getXIndex());
        if (e == null) {
            return;
        }
        float x = xPos(e.getXIndex());
        float y = yPos(e.getVal());
        mMarkerView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        mMarkerView.layout(0, 0, mMarkerView.getMeasuredWidth(), mMarkerView.getMeasuredHeight());
        float left = Math.max(0, Math.min(x + mMarkerView.getXOffset(x), getWidth() - mMarkerView.getWidth()));
        float top = Math.max(0, Math.min(y + mMarkerView.getYOffset(y), getHeight() - mMarkerView.getHeight()));
        canvas.save();
        canvas.translate(left, top);
        mMarkerView.draw(canvas);
        canvas.restore();
    }
}
