/*
 * Connects the annotated fields of MyWorkListFragment to views under a given root. The constructor
 * finds the list by scrollSwipeView and the top line by view_top_line, and unbind sets both fields
 * back to null.
 */
package com.velderen.soft.vlearn.ui.work.mywork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;

public class MyWorkListFragment_ViewBinding implements Unbinder {
  private MyWorkListFragment target;

  @UiThread
  public MyWorkListFragment_ViewBinding(MyWorkListFragment target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of the wrong type fails here, with the field name
    // in the error message.
    target.mScrollSwipeView = Utils.findRequiredViewAsType(source, R.id.scrollSwipeView, "field 'mScrollSwipeView'", SwipeRecyclerView.class);
    target.mTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'mTopLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorkListFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollSwipeView = null;
    target.mTopLine = null;
  }
}
