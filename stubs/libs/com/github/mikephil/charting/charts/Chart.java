/*
 * Stand-in for com.github.mikephil.charting.charts.Chart (MPAndroidChart 3.0), not served: the
 * base of the chart views (a ViewGroup without children). It keeps the data, the no-data text and
 * colour, the description, the legend, the x axis and the marker, and draws plainly on a Canvas
 * (no zoom, drag or rotation). Without data it writes the no-data text. A tap picks the drawn value
 * nearest to it (within 48dp) and shows the marker there, a tap elsewhere hides it. animateXY draws
 * the data growing along x and y over the given milliseconds.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T> extends ViewGroup {

    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;
    protected T mData;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private String mNoDataText = "";
    private int mNoDataTextColor = Color.GRAY;
    private IMarker mMarker;
    private Entry mPicked;
    /**
     * Each entry drawn by the last onDraw and its point: entries, xs and ys at the same index.
     */
    private final List<Entry> mDrawnEntries = new ArrayList<>();
    private final List<float[]> mDrawnPoints = new ArrayList<>();

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    /**
     * A chart has no child views to place.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void setData(T data) {
        mData = data;
        mPicked = null;
    }

    public T getData() {
        return mData;
    }

    /**
     * Removes the data; the chart then shows the no-data text.
     */
    public void clearValues() {
        setData(null);
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || !hasValues();
    }

    protected abstract boolean hasValues();

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(durationMillisX, true);
        animatePhase(durationMillisY, false);
    }

    private void animatePhase(int durationMillis, final boolean alongX) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (alongX) {
                    mPhaseX = (float) animation.getAnimatedValue();
                } else {
                    mPhaseY = (float) animation.getAnimatedValue();
                }
                invalidate();
            }
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * mDensity;
    }

    /**
     * Records that e was drawn at (x, y), for taps and the marker.
     */
    protected void drawn(Entry e, float x, float y) {
        mDrawnEntries.add(e);
        mDrawnPoints.add(new float[]{x, y});
    }

    /**
     * The labels and colours of the legend, one per data set.
     */
    protected abstract void legendEntries(List<String> labels, List<Integer> colors);

    /**
     * Draws the data below top (pixels), the space above it taken by the legend.
     */
    protected abstract void drawData(Canvas canvas, float top);

    /**
     * Marks the picked entry at (x, y) before the marker is drawn; nothing by default.
     */
    protected void drawPicked(Canvas canvas, Entry e, float x, float y) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mDrawnEntries.clear();
        mDrawnPoints.clear();
        if (isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mNoDataTextColor);
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            mPaint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        float legendBottom = mLegend.isEnabled() ? drawLegend(canvas) : 0;
        drawData(canvas, mLegend.isDrawInsideEnabled() ? 0 : legendBottom);
        int picked = mDrawnEntries.indexOf(mPicked);
        if (picked >= 0) {
            float[] point = mDrawnPoints.get(picked);
            drawPicked(canvas, mPicked, point[0], point[1]);
            if (mMarker != null) {
                mMarker.refreshContent(mPicked, new Highlight(mPicked.getX(), mPicked.getY()));
                mMarker.draw(canvas, point[0], point[1]);
            }
        }
    }

    /**
     * Draws the legend in centred rows from the top; returns where its last row ends.
     */
    private float drawLegend(Canvas canvas) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        legendEntries(labels, colors);
        float textSize = dp(mLegend.getTextSize());
        float box = textSize;
        float gap = dp(mLegend.getXEntrySpace());
        mPaint.setTextSize(textSize);
        mPaint.setStyle(Paint.Style.FILL);
        float y = dp(mLegend.getYOffset());
        int start = 0;
        while (start < labels.size()) {
            int end = start;
            float rowWidth = 0;
            while (end < labels.size()) {
                float width = box + dp(4) + mPaint.measureText(labels.get(end)) + (end > start ? gap : 0);
                if (end > start && rowWidth + width > getWidth()) {
                    break;
                }
                rowWidth += width;
                end++;
            }
            float x = (getWidth() - rowWidth) / 2;
            for (int i = start; i < end; i++) {
                mPaint.setColor(colors.get(i));
                canvas.drawRect(x, y, x + box, y + box, mPaint);
                x += box + dp(4);
                mPaint.setColor(mLegend.getTextColor());
                canvas.drawText(labels.get(i), x, y + textSize * 0.85f, mPaint);
                x += mPaint.measureText(labels.get(i)) + gap;
            }
            y += textSize + dp(mLegend.getYEntrySpace());
            start = end;
        }
        return y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mPicked = null;
            float best = dp(48);
            for (int i = 0; i < mDrawnPoints.size(); i++) {
                float[] point = mDrawnPoints.get(i);
                float distance = (float) Math.hypot(point[0] - event.getX(), point[1] - event.getY());
                if (distance <= best) {
                    best = distance;
                    mPicked = mDrawnEntries.get(i);
                }
            }
            invalidate();
        }
        return true;
    }
}
