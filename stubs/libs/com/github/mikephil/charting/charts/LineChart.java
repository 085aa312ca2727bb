/*
 * Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart 3.0), not served:
 * the series as lines over x, on a plain Canvas. The x range is the x axis's (unset ends follow the
 * data), the y range the left axis's, which the right axis mirrors; the axes draw their lines,
 * grid lines and labels (x below, y left and right) as they are set; a grid background is a light
 * grey area behind the lines.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Works out the ranges and the plot box again on each draw, then draws the background, the axes
 * and the series in that order, and passes each drawn point to drawn so that the base class can
 * pick it on a tap.
 */
public class LineChart extends Chart<LineData> {

    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground = true;
    private final Path mPath = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /**
     * Nothing here zooms or scrolls, so the y range never needs rescaling to what is in view.
     */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    @Override
    protected boolean hasValues() {
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.getEntries().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void legendEntries(List<String> labels, List<Integer> colors) {
        for (ILineDataSet set : mData.getDataSets()) {
            labels.add(set.getLabel() == null ? "" : set.getLabel());
            colors.add(set.getColor());
        }
    }

    @Override
    protected void drawData(Canvas canvas, float top) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        XAxis xAxis = getXAxis();
        xMin = xAxis.minimumOr(xMin);
        xMax = Math.max(xAxis.maximumOr(xMax), xMin + 1e-3f);
        yMin = mAxisLeft.minimumOr(yMin);
        yMax = Math.max(mAxisLeft.maximumOr(yMax), yMin + 1);

        List<Float> xLabels = xAxis.labelValues(xMin, xMax);
        List<Float> yLabels = mAxisLeft.labelValues(yMin, yMax);
        float left = mAxisLeft.isEnabled() ? labelWidth(mAxisLeft, yLabels) : dp(8);
        float right = getWidth() - (mAxisRight.isEnabled() ? labelWidth(mAxisRight, yLabels) : dp(8));
        float bottom = getHeight() - (xAxis.isEnabled() ? dp(xAxis.getTextSize() + xAxis.getYOffset() * 2) : dp(8));
        top += dp(8);
        float width = right - left;
        float height = bottom - top;

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
        mPaint.setStrokeWidth(dp(1));
        if (xAxis.isEnabled()) {
            mPaint.setTextSize(dp(xAxis.getTextSize()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (float value : xLabels) {
                float x = left + (value - xMin) / (xMax - xMin) * width;
                if (xAxis.isDrawGridLinesEnabled()) {
                    mPaint.setColor(Color.LTGRAY);
                    canvas.drawLine(x, top, x, bottom, mPaint);
                }
                mPaint.setColor(xAxis.getTextColor());
                canvas.drawText(xAxis.format(value), x, bottom + dp(xAxis.getYOffset() + xAxis.getTextSize()), mPaint);
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                mPaint.setColor(Color.GRAY);
                canvas.drawLine(left, bottom, right, bottom, mPaint);
            }
        }
        drawYAxis(canvas, mAxisLeft, yLabels, yMin, yMax, left, top, right, bottom, true);
        // The right axis gets the left axis's label values and range, unlike MPAndroidChart, where
        // it scales to the data sets bound to the right side.
        drawYAxis(canvas, mAxisRight, yLabels, yMin, yMax, left, top, right, bottom, false);
        mPaint.setTextAlign(Paint.Align.LEFT);

        for (ILineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            int count = (int) Math.ceil(entries.size() * mPhaseX);
            if (count == 0) {
                continue;
            }
            float[] xs = new float[count];
            float[] ys = new float[count];
            mPath.reset();
            for (int i = 0; i < count; i++) {
                Entry e = entries.get(i);
                xs[i] = left + (e.getX() - xMin) / (xMax - xMin) * width;
                ys[i] = bottom - (e.getY() - yMin) * mPhaseY / (yMax - yMin) * height;
                if (i == 0) {
                    mPath.moveTo(xs[i], ys[i]);
                } else {
                    mPath.lineTo(xs[i], ys[i]);
                }
                drawn(e, xs[i], ys[i]);
            }
            // The fill takes the line's colour at alpha 85, unlike MPAndroidChart, which fills
            // with the data set's fill colour.
            if (set.isDrawFilledEnabled()) {
                mPath.lineTo(xs[count - 1], bottom);
                mPath.lineTo(xs[0], bottom);
                mPath.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                mPaint.setAlpha(85);
                canvas.drawPath(mPath, mPaint);
                mPath.reset();
                mPath.moveTo(xs[0], ys[0]);
                for (int i = 1; i < count; i++) {
                    mPath.lineTo(xs[i], ys[i]);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(mPath, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(xs[i], ys[i], dp(set.getCircleRadius()), mPaint);
                // The hole is always half the circle radius in this stub, whereas MPAndroidChart
                // has a separate setting for the hole radius.
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(xs[i], ys[i], dp(set.getCircleRadius()) / 2, mPaint);
                }
                // Values are written in dark grey through the left axis's formatter, not through
                // the data set's value formatter and text colour as in MPAndroidChart.
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(Color.DKGRAY);
                    mPaint.setTextSize(dp(9));
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(mAxisLeft.format(entries.get(i).getY()), xs[i], ys[i] - dp(set.getCircleRadius() + 4), mPaint);
                    mPaint.setTextAlign(Paint.Align.LEFT);
                }
            }
        }
    }

    /**
     * The room that an axis's labels take beside the chart.
     */
    private float labelWidth(YAxis axis, List<Float> values) {
        mPaint.setTextSize(dp(axis.getTextSize()));
        float widest = 0;
        for (float value : values) {
            widest = Math.max(widest, mPaint.measureText(axis.format(value)));
        }
        return widest + dp(axis.getXOffset() * 2);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, List<Float> values, float yMin, float yMax,
                           float left, float top, float right, float bottom, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setTextSize(dp(axis.getTextSize()));
        mPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float edge = leftSide ? left : right;
        for (float value : values) {
            float y = bottom - (value - yMin) / (yMax - yMin) * (bottom - top);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(left, y, right, y, mPaint);
            }
            mPaint.setColor(axis.getTextColor());
            canvas.drawText(axis.format(value), leftSide ? edge - dp(axis.getXOffset()) : edge + dp(axis.getXOffset()),
                    y + dp(axis.getTextSize()) / 3, mPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(edge, top, edge, bottom, mPaint);
        }
    }
}
