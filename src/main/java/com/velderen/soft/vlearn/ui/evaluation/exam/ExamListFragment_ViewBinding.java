/*
 * Binds the single swipe recycler view from the given root view into ExamListFragment and nulls it
 * again on unbind.
 */
package com.velderen.soft.vlearn.ui.evaluation.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;

public class ExamListFragment_ViewBinding implements Unbinder {
  private ExamListFragment target;

  @UiThread
  public ExamListFragment_ViewBinding(ExamListFragment target, View source) {
    this.target = target;

    target.mScrollSwipeView = Utils.findRequiredViewAsType(source, R.id.scrollSwipeView, "field 'mScrollSwipeView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamListFragment target = this.target;
    // The target reference marks whether a binding is live, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollSwipeView = null;
  }
}
