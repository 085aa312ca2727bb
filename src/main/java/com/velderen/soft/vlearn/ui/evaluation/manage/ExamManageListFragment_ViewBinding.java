/*
 * Binds the swipe recycler view from the given root view into ExamManageListFragment, and unbind
 * clears it so the fragment stops holding the view.
 */
package com.velderen.soft.vlearn.ui.evaluation.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;

public class ExamManageListFragment_ViewBinding implements Unbinder {
  private ExamManageListFragment target;

  @UiThread
  public ExamManageListFragment_ViewBinding(ExamManageListFragment target, View source) {
    this.target = target;

    target.mScrollSwipeView = Utils.findRequiredViewAsType(source, R.id.scrollSwipeView, "field 'mScrollSwipeView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamManageListFragment target = this.target;
    // Clearing target first makes unbind a one-time operation: a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollSwipeView = null;
  }
}
