/*
 * Binds the fragment's swipe list and top-line view by id when the view is built, and sets both
 * fields back to null on unbind. The target is held only between those two calls.
 */
package com.velderen.soft.vlearn.ui.train.tain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;

public class PostTrainListFragment_ViewBinding implements Unbinder {
    private PostTrainListFragment target;

    @UiThread
    public PostTrainListFragment_ViewBinding(PostTrainListFragment target, View source) {
        this.target = target;

        // The findRequired helpers throw an IllegalStateException naming the field if the layout
        // lacks the id, so the layout must keep both ids.
        target.mScrollSwipeView = Utils.findRequiredViewAsType(source, R.id.scrollSwipeView, "field 'mScrollSwipeView'", SwipeRecyclerView.class);
        target.mTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'mTopLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PostTrainListFragment target = this.target;
        // A second unbind fails, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScrollSwipeView = null;
        target.mTopLine = null;
    }
}
