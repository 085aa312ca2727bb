/*
 * Pads each item of a linear list by the horizontal space on both sides and puts the vertical
 * space below every item except the last.
 */
package com.velderen.soft.vlearn.common.widget.recycle;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表的间距：左右留horizontalSpace，条目之间留verticalSpace(px)
 */
public class LinearSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mHorizontalSpace;
    private int mVerticalSpace;

    public LinearSpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        mHorizontalSpace = horizontalSpace;
        mVerticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Uses the state's item count. Example with 5 items: positions 0 to 3 get the bottom gap
        // and position 4 gets none. A position of NO_POSITION (-1) also gets none.
        int last = state.getItemCount() - 1;
        outRect.set(mHorizontalSpace, 0, mHorizontalSpace, position >= 0 && position < last ? mVerticalSpace : 0);
    }
}
