/*
 * Looks up the four views the select fragment needs from its root view, stores them in the
 * fragment's fields and clears them again on unbind. Each lookup is required, so a layout missing
 * one of the ids fails as soon as the binding is built rather than later at first use. A binding
 * may be unbound only once.
 */
package com.velderen.soft.vlearn.ui.train.arrange.arrangeforselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;

public class ArrangeTrainSelectFragment_ViewBinding implements Unbinder {
  private ArrangeTrainSelectFragment target;

  @UiThread
  public ArrangeTrainSelectFragment_ViewBinding(ArrangeTrainSelectFragment target, View source) {
    this.target = target;

    target.mLvCount = Utils.findRequiredViewAsType(source, R.id.lv_count, "field 'mLvCount'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScrollList = Utils.findRequiredViewAsType(source, R.id.scroll_list, "field 'mScrollList'", NestedScrollView.class);
    target.mRcvExamHistory = Utils.findRequiredViewAsType(source, R.id.rcv_exam_history, "field 'mRcvExamHistory'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrangeTrainSelectFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvCount = null;
    target.mToolbar = null;
    target.mScrollList = null;
    target.mRcvExamHistory = null;
  }
}
