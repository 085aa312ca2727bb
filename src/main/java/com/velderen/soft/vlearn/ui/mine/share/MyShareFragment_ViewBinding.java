/*
 * Binds the share fragment's QR-code image, share list and toolbar into its fields from a root
 * view, and unbind nulls them so the fragment drops its view references.
 */
package com.velderen.soft.vlearn.ui.mine.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class MyShareFragment_ViewBinding implements Unbinder {
  private MyShareFragment target;

  @UiThread
  public MyShareFragment_ViewBinding(MyShareFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold an ImageView, a RecyclerView and a Toolbar under these ids.
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    target.mLvShare = Utils.findRequiredViewAsType(source, R.id.lv_share, "field 'mLvShare'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQrcode = null;
    target.mLvShare = null;
    target.mToolbar = null;
  }
}
