package com.velderen.soft.vlearn.ui.work.onlinecontent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.webview.CommonWebView;

public class OnlineFilePreviewActivity_ViewBinding implements Unbinder {
  private OnlineFilePreviewActivity target;

  @UiThread
  public OnlineFilePreviewActivity_ViewBinding(OnlineFilePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineFilePreviewActivity_ViewBinding(OnlineFilePreviewActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDetailWebview = Utils.findRequiredViewAsType(source, R.id.detail_webview, "field 'mDetailWebview'", CommonWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineFilePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mDetailWebview = null;
  }
}
