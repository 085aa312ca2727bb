package com.velderen.soft.vlearn.ui.message.notify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class SystemNotifyFragment_ViewBinding implements Unbinder {
  private SystemNotifyFragment target;

  @UiThread
  public SystemNotifyFragment_ViewBinding(SystemNotifyFragment target, View source) {
    this.target = target;

    target.mLvSystemNotify = Utils.findRequiredViewAsType(source, R.id.lv_system_notify, "field 'mLvSystemNotify'", ListView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNotifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvSystemNotify = null;
    target.mToolbar = null;
  }
}
