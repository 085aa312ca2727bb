package com.velderen.soft.vlearn.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.view.ChatNotifyItemView;

public class NotifyFragment_ViewBinding implements Unbinder {
  private NotifyFragment target;

  private View notifySystemView;

  private View lvLastContactView;

  @UiThread
  public NotifyFragment_ViewBinding(final NotifyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.notify_system, "field 'mNotifySystem' and method 'onClick'");
    target.mNotifySystem = Utils.castView(view, R.id.notify_system, "field 'mNotifySystem'", ChatNotifyItemView.class);
    notifySystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_last_contact, "field 'mLvLastContact' and method 'onItemClick'");
    target.mLvLastContact = Utils.castView(view, R.id.lv_last_contact, "field 'mLvLastContact'", ListView.class);
    lvLastContactView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotifySystem = null;
    target.mLvLastContact = null;

    notifySystemView.setOnClickListener(null);
    notifySystemView = null;
    ((AdapterView<?>) lvLastContactView).setOnItemClickListener(null);
    lvLastContactView = null;
  }
}
