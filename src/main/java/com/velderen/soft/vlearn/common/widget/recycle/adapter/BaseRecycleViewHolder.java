/*
 * RecyclerView holder that looks up child views by id under itemView and caches them in a
 * SparseArray, so repeated binds skip findViewById. The typed getters all go through getView(int)
 * and cast the cached view to the type the caller expects.
 */
package com.velderen.soft.vlearn.common.widget.recycle.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通用ViewHolder，按id查找并缓存子View
 */
public class BaseRecycleViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();

    public BaseRecycleViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // An id that is not found stores null, so the lookup runs again on the next call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: a wrong type shows up as a ClassCastException where the caller uses the
        // result.
        return (T) view;
    }

    public <T extends View> T getView(Class<T> viewClass, int viewId) {
        // Class.cast throws ClassCastException right here on a type mismatch and lets null pass
        // through.
        return viewClass.cast(getView(viewId));
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }
}
