/*
 * ListView that measures to the full height of all its rows, so that it can sit inside a scrolling
 * parent without scrolling itself.
 */
package com.velderen.soft.vlearn.common.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动的ListView，高度展开显示全部条目，用于嵌套在可滚动的布局中
 */
public class NoScrollListView extends ListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height limit from the parent is replaced. Shifting by two keeps the size within the
        // spec's size bits, because the measure spec uses its top two bits for the mode. With
        // AT_MOST, ListView measures every row and takes their sum.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
