/*
 * Looks up the web view and the toolbar in the given view and assigns them to the fragment's
 * fields. unbind drops both references again, so the fragment no longer holds them.
 */
package com.velderen.soft.vlearn.ui.announcement.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.webview.CommonWebView;

public class AnnoucementDetailFragment_ViewBinding implements Unbinder {
  private AnnoucementDetailFragment target;

  @UiThread
  public AnnoucementDetailFragment_ViewBinding(AnnoucementDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, so a layout
    // without these ids fails here at bind time.
    target.mWebviewDetail = Utils.findRequiredViewAsType(source, R.id.webview_detail, "field 'mWebviewDetail'", CommonWebView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnoucementDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebviewDetail = null;
    target.mToolbar = null;
  }
}
