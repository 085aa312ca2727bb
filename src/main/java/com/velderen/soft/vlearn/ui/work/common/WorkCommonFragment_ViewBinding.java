/*
 * Binds the toolbar and list of the common work screen to the fragment's fields, failing at once
 * if the layout lacks either id, and sets both back to null on unbind so the fragment stops
 * holding views of a destroyed layout.
 */
package com.velderen.soft.vlearn.ui.work.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class WorkCommonFragment_ViewBinding implements Unbinder {
  private WorkCommonFragment target;

  @UiThread
  public WorkCommonFragment_ViewBinding(WorkCommonFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLvCommonList = Utils.findRequiredViewAsType(source, R.id.lv_common_list, "field 'mLvCommonList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkCommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind throws instead of running twice.
    this.target = null;

    target.mToolbar = null;
    target.mLvCommonList = null;
  }
}
