/*
 * ImageView whose height is measured from the width constraint, so it lays out as a square that
 * follows its width.
 */
package com.velderen.soft.vlearn.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 正方形ImageView，高度等于宽度
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so the height gets exactly the same
        // constraint and ends up equal to the width. The layout height the view declares is
        // ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
