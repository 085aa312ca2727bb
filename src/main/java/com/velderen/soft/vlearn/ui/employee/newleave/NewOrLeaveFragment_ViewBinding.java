/*
 * Binds the toolbar and the swipe recycler view from the given root view into the fragment's
 * fields, and clears both fields on unbind.
 */
package com.velderen.soft.vlearn.ui.employee.newleave;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;

public class NewOrLeaveFragment_ViewBinding implements Unbinder {
  private NewOrLeaveFragment target;

  @UiThread
  public NewOrLeaveFragment_ViewBinding(NewOrLeaveFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScrollSwipeView = Utils.findRequiredViewAsType(source, R.id.scrollSwipeView, "field 'mScrollSwipeView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrLeaveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fragment's fields, so any further unbind
    // call reaches the IllegalStateException above.
    this.target = null;

    target.mToolbar = null;
    target.mScrollSwipeView = null;
  }
}
