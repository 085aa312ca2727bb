/*
 * Sets offsets on each grid cell so that all columns keep the same width while the gap between
 * neighbouring columns equals spacing. The column is taken as position % span count, which matches
 * the grid only when each item takes one span, in order.
 */
package com.velderen.soft.vlearn.common.widget.recycle;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的等间距分割，每列宽度相同
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpanCount;
    private int mSpacing;
    private boolean mIncludeEdge;

    /**
     * @param spacing     间距(px)
     * @param includeEdge 四周是否也留出间距
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        mSpanCount = spanCount;
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position (NO_POSITION, -1) keep their offsets unchanged.
        if (position < 0) {
            return;
        }
        int column = position % mSpanCount;
        if (mIncludeEdge) {
            // Each cell gives up spacing*(spanCount+1)/spanCount in total. Example with 3 spans
            // and 30 px: the left/right offsets are 30/10, 20/20 and 10/30, so each inner gap is
            // 10 + 20 = 30.
            outRect.left = mSpacing - column * mSpacing / mSpanCount;
            outRect.right = (column + 1) * mSpacing / mSpanCount;
            // Only the first row gets a top gap here; every row gets a bottom gap, which gives the
            // outer edges their spacing.
            if (position < mSpanCount) {
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            // Without edges, 3 spans and 30 px give left/right offsets of 0/20, 10/10 and 20/0.
            // Each cell gives up 20 and each inner gap is 30.
            outRect.left = column * mSpacing / mSpanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
            // Every row except the first gets a top gap, so there is no space above the first row.
            if (position >= mSpanCount) {
                outRect.top = mSpacing;
            }
        }
    }
}
