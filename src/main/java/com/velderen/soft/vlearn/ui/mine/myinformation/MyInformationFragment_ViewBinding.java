/*
 * Binds the personal-information fragment's list, toolbar and toolbar divider into its fields from
 * a root view, and clears all three on unbind, which may run only once per binding.
 */
package com.velderen.soft.vlearn.ui.mine.myinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class MyInformationFragment_ViewBinding implements Unbinder {
  private MyInformationFragment target;

  @UiThread
  public MyInformationFragment_ViewBinding(MyInformationFragment target, View source) {
    this.target = target;

    target.mLvMyInformation = Utils.findRequiredViewAsType(source, R.id.lv_my_information, "field 'mLvMyInformation'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The divider is fetched with findRequiredView and no type, so any View works here, but it
    // must still exist in the layout or the lookup throws.
    target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mToolbarDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInformationFragment target = this.target;
    // Guards against a second unbind, since target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvMyInformation = null;
    target.mToolbar = null;
    target.mToolbarDivider = null;
  }
}
