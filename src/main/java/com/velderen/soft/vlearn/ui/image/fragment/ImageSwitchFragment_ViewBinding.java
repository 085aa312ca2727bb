/*
 * Connects ImageSwitchFragment's layout views to its fields and later releases them. The
 * constructor looks up each id in the root view, and findRequiredViewAsType also checks the view's
 * class. unbind nulls the same fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.velderen.soft.vlearn.ui.image.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

import io.rong.imkit.plugin.image.HackyViewPager;

public class ImageSwitchFragment_ViewBinding implements Unbinder {
  private ImageSwitchFragment target;

  @UiThread
  public ImageSwitchFragment_ViewBinding(ImageSwitchFragment target, View source) {
    this.target = target;

    // If a required id is missing, the lookup throws an exception whose message names the field in
    // the description string.
    target.mVpImageSwitch = Utils.findRequiredViewAsType(source, R.id.vp_image_switch, "field 'mVpImageSwitch'", HackyViewPager.class);
    target.mIvMainTitle = Utils.findRequiredViewAsType(source, R.id.iv_main_title, "field 'mIvMainTitle'", ImageView.class);
    target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'mTvMainTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mToolbarDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSwitchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpImageSwitch = null;
    target.mIvMainTitle = null;
    target.mTvMainTitle = null;
    target.mToolbar = null;
    target.mToolbarDivider = null;
  }
}
