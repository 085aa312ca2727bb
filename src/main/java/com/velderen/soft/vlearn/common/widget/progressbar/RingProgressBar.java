/*
 * Draws a full background circle, a progress arc going clockwise from the top, and the percentage
 * text centered in the ring. Colors, ring width and text size come from XML attributes, with
 * resource defaults. setProgress limits the value to 0–100 and redraws.
 */
package com.velderen.soft.vlearn.common.widget.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velderen.soft.vlearn.R;

/**
 * 环形进度条，中间显示百分比
 */
public class RingProgressBar extends View {

    private static final int MAX = 100;

    private Paint mRingPaint;
    private Paint mTextPaint;
    private RectF mRect = new RectF();
    private int mRingColor;
    private int mProgressColor;
    private float mRingWidth;
    private int mProgress;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values not set in XML fall back to the common colors and dimensions in resources.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RingProgressBar);
        mRingColor = a.getColor(R.styleable.RingProgressBar_ringColor, getResources().getColor(R.color.ring_background_common));
        mProgressColor = a.getColor(R.styleable.RingProgressBar_ringProgressColor, getResources().getColor(R.color.colorPrimary));
        mRingWidth = a.getDimension(R.styleable.RingProgressBar_ringWidth, getResources().getDimension(R.dimen.ring_width_common));
        int textColor = a.getColor(R.styleable.RingProgressBar_ringTextColor, getResources().getColor(R.color.colorPrimary));
        float textSize = a.getDimension(R.styleable.RingProgressBar_ringTextSize, getResources().getDimension(R.dimen.ring_text_size_common));
        // The TypedArray must be recycled once all values are read.
        a.recycle();

        mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mRingWidth);
        // Round caps give the progress arc rounded ends. The rounded end can reach slightly past
        // the exact angle.
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(textColor);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置进度，0~100，超出范围按边界处理
     */
    public void setProgress(int progress) {
        // Values outside the range are limited: 150 becomes 100, and -5 becomes 0.
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mRingWidth / 2;
        // The rectangle is inset by half the stroke width inside the padding so the stroke is not
        // clipped. If the view is not square, the ring is drawn as an oval.
        mRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        mRingPaint.setColor(mRingColor);
        canvas.drawArc(mRect, 0, 360, false, mRingPaint);
        mRingPaint.setColor(mProgressColor);
        // -90 degrees is the 12 o'clock position. The sweep is 360 * progress / 100 in float, so
        // progress 25 gives a quarter arc ending at 3 o'clock.
        canvas.drawArc(mRect, -90, 360f * mProgress / MAX, false, mRingPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their average moves the baseline
        // so the text is vertically centered on the ring's center.
        canvas.drawText(mProgress + "%", mRect.centerX(), mRect.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
