/*
 * LinearLayoutManager whose scroll permission in each direction is fixed at construction, so a
 * RecyclerView can be locked against scrolling. The one-argument constructor leaves both flags
 * false, so that list scrolls in neither direction. The RecyclerView asks canScrollVertically and
 * canScrollHorizontally before handling drags.
 */
package com.velderen.soft.vlearn.common.widget.recycle;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可以设置是否可以滚动的布局管理器
 */
public class NoScrollLinearLayoutManager extends LinearLayoutManager {
    private boolean canScrollVertically;
    private boolean canScrollHorizontally;

    public NoScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public NoScrollLinearLayoutManager(Context context, boolean canScrollVertically, boolean canScrollHorizontally) {
        super(context);
        this.canScrollVertically = canScrollVertically;
        this.canScrollHorizontally = canScrollHorizontally;
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertically;
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontally;
    }
}
