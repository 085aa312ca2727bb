/*
 * Stand-in for com.github.mikephil.charting.charts.RadarChart (MPAndroidChart 3.0), not served:
 * a web of one spoke per entry (the first pointing up, then clockwise) with a ring at each y axis
 * label, the data set's polygon on it, the x axis's labels round the web and the y axis's along
 * the first spoke. The y range is the y axis's (unset: from 0, or the data's minimum if lower, to
 * the data's maximum). Web lines take the set widths (dp), colours and alpha (0..255).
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
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;

import java.util.List;

/**
 * Lays the web out from the view size on each draw and keeps its centre in fields that point
 * reads, so drawData must set them before any point call. It then draws the rings, spokes and
 * labels, and the single data set's polygon last, passing each vertex to drawn for tap picking.
 */
public class RadarChart extends Chart<RadarData> {

    private final YAxis mYAxis = new YAxis();
    private float mWebLineWidth = 2.5f;
    private float mWebLineWidthInner = 1.5f;
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private int mWebAlpha = 150;
    private final Path mPath = new Path();
    private float mCentreX;
    private float mCentreY;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    /**
     * The web never turns here: it has no touch rotation to switch off.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setWebLineWidth(float width) {
        mWebLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        mWebLineWidthInner = width;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    @Override
    protected boolean hasValues() {
        return mData.getDataSet() != null && !mData.getDataSet().getEntries().isEmpty();
    }

    @Override
    protected void legendEntries(List<String> labels, List<Integer> colors) {
        labels.add(mData.getDataSet().getLabel() == null ? "" : mData.getDataSet().getLabel());
        colors.add(mData.getDataSet().getColor());
    }

    @Override
    protected void drawData(Canvas canvas, float top) {
        RadarDataSet set = mData.getDataSet();
        List<RadarEntry> entries = set.getEntries();
        int count = entries.size();
        float yMin = 0;
        float yMax = -Float.MAX_VALUE;
        for (RadarEntry e : entries) {
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
        yMin = mYAxis.minimumOr(yMin);
        yMax = Math.max(mYAxis.maximumOr(yMax), yMin + 1);

        XAxis xAxis = getXAxis();
        float labelRoom = xAxis.isEnabled() ? dp(xAxis.getTextSize()) * 3 : dp(8);
        mCentreX = getWidth() / 2f;
        mCentreY = top + (getHeight() - top) / 2f;
        float radius = Math.max(0, Math.min(getWidth(), getHeight() - top) / 2f - labelRoom);
        float scale = radius / (yMax - yMin);

        mPaint.setStyle(Paint.Style.STROKE);
        List<Float> rings = mYAxis.labelValues(yMin, yMax);
        for (float ring : rings) {
            if (ring <= yMin) {
                continue;
            }
            mPaint.setColor(mWebColorInner);
            mPaint.setAlpha(mWebAlpha);
            mPaint.setStrokeWidth(dp(mWebLineWidthInner));
            mPath.reset();
            for (int i = 0; i < count; i++) {
                float[] p = point(i, count, (ring - yMin) * scale);
                if (i == 0) {
                    mPath.moveTo(p[0], p[1]);
                } else {
                    mPath.lineTo(p[0], p[1]);
                }
            }
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
        mPaint.setColor(mWebColor);
        mPaint.setAlpha(mWebAlpha);
        mPaint.setStrokeWidth(dp(mWebLineWidth));
        for (int i = 0; i < count; i++) {
            float[] p = point(i, count, radius);
            canvas.drawLine(mCentreX, mCentreY, p[0], p[1], mPaint);
        }

        mPaint.setStyle(Paint.Style.FILL);
        if (xAxis.isEnabled()) {
            mPaint.setColor(xAxis.getTextColor());
            mPaint.setTextSize(dp(xAxis.getTextSize()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                float[] p = point(i, count, radius + labelRoom / 2);
                canvas.drawText(xAxis.format(i), p[0] + dp(xAxis.getXOffset()),
                        p[1] + dp(xAxis.getTextSize()) / 3 + dp(xAxis.getYOffset()), mPaint);
            }
        }
        if (mYAxis.isEnabled()) {
            mPaint.setColor(mYAxis.getTextColor());
            mPaint.setTextSize(dp(mYAxis.getTextSize()));
            mPaint.setTextAlign(Paint.Align.LEFT);
            for (float ring : rings) {
                canvas.drawText(mYAxis.format(ring), mCentreX + dp(mYAxis.getXOffset()), mCentreY - (ring - yMin) * scale, mPaint);
            }
        }

        mPath.reset();
        float[][] points = new float[count][];
        for (int i = 0; i < count; i++) {
            points[i] = point(i, count, (entries.get(i).getY() - yMin) * scale * mPhaseY);
            if (i == 0) {
                mPath.moveTo(points[i][0], points[i][1]);
            } else {
                mPath.lineTo(points[i][0], points[i][1]);
            }
            drawn(entries.get(i), points[i][0], points[i][1]);
        }
        mPath.close();
        if (set.isDrawFilledEnabled()) {
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(mPath, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(mPath, mPaint);
        if (set.isDrawValuesEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mData.getValueTextColor());
            mPaint.setTextSize(dp(mData.getValueTextSize()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                // Values go through the y axis's formatter, not through the data set's value
                // formatter as in MPAndroidChart.
                canvas.drawText(mYAxis.format(entries.get(i).getY()), points[i][0], points[i][1] - dp(4), mPaint);
            }
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * The point at distance from the centre on spoke i of count.
     */
    private float[] point(int i, int count, float distance) {
        double angle = Math.toRadians(-90 + 360.0 * i / count);
        return new float[]{(float) (mCentreX + distance * Math.cos(angle)), (float) (mCentreY + distance * Math.sin(angle))};
    }

    @Override
    protected void drawPicked(Canvas canvas, Entry e, float x, float y) {
        RadarDataSet set = mData.getDataSet();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(1));
        // The highlight circle is a fixed 6dp outline in the line colour, unlike MPAndroidChart,
        // where the data set sets the highlight circle's radii, fill and stroke.
        if (set.isDrawHighlightCircleEnabled()) {
            canvas.drawCircle(x, y, dp(6), mPaint);
        }
        if (set.isDrawHighlightIndicatorsEnabled()) {
            canvas.drawLine(0, y, getWidth(), y, mPaint);
            canvas.drawLine(x, 0, x, getHeight(), mPaint);
        }
    }
}
