/*
 * Butter Knife binding for AreaDeptFilterFragment. The constructor fills the fragment's toolbar
 * and two RecyclerView fields from the root view, failing when a required view is missing or has
 * the wrong type. unbind sets those fields to null again.
 */
package com.velderen.soft.vlearn.ui.filter.area_dept;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class AreaDeptFilterFragment_ViewBinding implements Unbinder {
  private AreaDeptFilterFragment target;

  @UiThread
  public AreaDeptFilterFragment_ViewBinding(AreaDeptFilterFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRcvAreaTitle = Utils.findRequiredViewAsType(source, R.id.rcv_area_title, "field 'mRcvAreaTitle'", RecyclerView.class);
    target.mRcvArea = Utils.findRequiredViewAsType(source, R.id.rcv_area, "field 'mRcvArea'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaDeptFilterFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRcvAreaTitle = null;
    target.mRcvArea = null;
  }
}
