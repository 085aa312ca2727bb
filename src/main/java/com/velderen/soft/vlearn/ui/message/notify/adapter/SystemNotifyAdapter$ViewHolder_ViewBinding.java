/*
 * Binds the four notification TextViews of a SystemNotifyAdapter.ViewHolder to views found by id
 * in the item layout, and clears them again on unbind. The constructor must run before unbind, and
 * unbind works only once.
 */
package com.velderen.soft.vlearn.ui.message.notify.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class SystemNotifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemNotifyAdapter.ViewHolder target;

  @UiThread
  public SystemNotifyAdapter$ViewHolder_ViewBinding(SystemNotifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view that is not a TextView, makes the lookup
    // fail instead of leaving the field null.
    target.mTvNotifyTime = Utils.findRequiredViewAsType(source, R.id.tv_notify_time, "field 'mTvNotifyTime'", TextView.class);
    target.mTvNotifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_notify_title, "field 'mTvNotifyTitle'", TextView.class);
    target.mTvNotifyContent = Utils.findRequiredViewAsType(source, R.id.tv_notify_content, "field 'mTvNotifyContent'", TextView.class);
    target.mTvNotifyDetail = Utils.findRequiredViewAsType(source, R.id.tv_notify_detail, "field 'mTvNotifyDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNotifyAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNotifyTime = null;
    target.mTvNotifyTitle = null;
    target.mTvNotifyContent = null;
    target.mTvNotifyDetail = null;
  }
}
