/*
 * RecyclerView whose width is capped at a fraction of the width its parent offers. The fraction
 * comes from the maxWidthPercent attribute and defaults to 0.7.
 */
package com.velderen.soft.vlearn.common.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.velderen.soft.vlearn.R;

/**
 * 宽度最多为父布局可用宽度一定比例(maxWidthPercent，默认0.7)的RecyclerView
 */
public class PercentRecyclerView extends RecyclerView {

    private float mMaxWidthPercent;

    public PercentRecyclerView(Context context) {
        this(context, null);
    }

    public PercentRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PercentRecyclerView);
        // The fraction is 0.7 when the attribute is absent.
        mMaxWidthPercent = a.getFloat(R.styleable.PercentRecyclerView_maxWidthPercent, 0.7f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // UNSPECIFIED has no usable size, so it is passed on unchanged. Example: an offered 1000
        // px becomes AT_MOST 700. Truncation turns 999 * 0.7 = 699.3 into 699, and the list may
        // still end up narrower than the cap.
        if (MeasureSpec.getMode(widthSpec) != MeasureSpec.UNSPECIFIED) {
            int maxWidth = (int) (MeasureSpec.getSize(widthSpec) * mMaxWidthPercent);
            widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
