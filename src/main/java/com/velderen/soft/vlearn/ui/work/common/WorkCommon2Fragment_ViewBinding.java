/*
 * Binds the toolbar, tab strip and view pager of the second common work screen to the fragment's
 * fields and clears them on unbind. All three lookups are required, so a layout missing any of the
 * ids fails as soon as the binding is created.
 */
package com.velderen.soft.vlearn.ui.work.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class WorkCommon2Fragment_ViewBinding implements Unbinder {
  private WorkCommon2Fragment target;

  @UiThread
  public WorkCommon2Fragment_ViewBinding(WorkCommon2Fragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabDetailType = Utils.findRequiredViewAsType(source, R.id.tab_detail_type, "field 'mTabDetailType'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_common, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkCommon2Fragment target = this.target;
    // A second call throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabDetailType = null;
    target.mViewPager = null;
  }
}
