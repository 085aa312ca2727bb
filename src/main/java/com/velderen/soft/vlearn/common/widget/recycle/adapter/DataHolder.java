/*
 * Callback that binds one item of type T into a holder for a given layout.
 */
package com.velderen.soft.vlearn.common.widget.recycle.adapter;

import android.content.Context;

/**
 * 绑定任意的视图或者数据
 */
public interface DataHolder<T> {
    void bind(Context context, BaseRecycleViewHolder holder, T item, int layoutResId);
}
