/*
 * Lays out every adapter item in rows from left to right, starts a new row when the next item
 * would cross the right padding edge, and scrolls the result vertically. onLayoutChildren places
 * all children at once and records the content height in mTotalHeight. scrollBy then keeps the
 * offset between zero and getMaxOffset and shifts the children that are already placed, so
 * scrolling never adds or recycles views. The scroll position survives a relayout: mVerticalOffset
 * is read, reset to zero, and applied again once the children sit at their unscrolled positions.
 */
package com.velderen.soft.vlearn.common.widget.recycle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：条目从左到右排列，一行放不下时换行，可纵向滚动。
 * 用于标签等条目不多的列表，所有条目都会被布局。
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Current scroll distance from the top in pixels, kept within 0..getMaxOffset() by scrollBy.
     */
    private int mVerticalOffset;
    /**
     * Content height including top and bottom padding, recomputed on every layout pass.
     */
    private int mTotalHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each pass scraps the current children and rebuilds all of them at offset zero, which is
        // why the scroll offset is applied again at the end.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // A row wraps only when it already holds an item, so an item wider than the row sits
            // alone at the row start and overflows. Example: with 300 px of row width, items of
            // 200 and 150 give x + width = 350 > 300, so the second item moves to the next row,
            // placed below the first by the first item's height.
            if (x + width > right && x > left) {
                // 换行
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + width, y + height);
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
        // Bottom of the last row plus bottom padding; with no items this is just the top and
        // bottom padding.
        mTotalHeight = y + lineHeight + getPaddingBottom();
        // The content may have shrunk, so the old offset is capped at the new maximum. For
        // example, an old offset of 500 with a new maximum of 300 scrolls to 300. The offset is
        // zeroed because the children are now unscrolled, and scrollBy sets it again.
        int offset = Math.min(mVerticalOffset, getMaxOffset());
        mVerticalOffset = 0;
        scrollBy(offset);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy);
    }

    private int scrollBy(int dy) {
        int consumed = Math.max(-mVerticalOffset, Math.min(dy, getMaxOffset() - mVerticalOffset));
        mVerticalOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    private int getMaxOffset() {
        return Math.max(0, mTotalHeight - getHeight());
    }
}
