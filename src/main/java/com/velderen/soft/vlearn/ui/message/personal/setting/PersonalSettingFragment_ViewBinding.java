package com.velderen.soft.vlearn.ui.message.personal.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class PersonalSettingFragment_ViewBinding implements Unbinder {
  private PersonalSettingFragment target;

  private View switchToTopView;

  private View rlPersonView;

  private View tvCleanView;

  @UiThread
  public PersonalSettingFragment_ViewBinding(final PersonalSettingFragment target, View source) {
    this.target = target;

    View view;
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.switch_to_top, "field 'mSwitchToTop' and method 'switchOfTop'");
    target.mSwitchToTop = Utils.castView(view, R.id.switch_to_top, "field 'mSwitchToTop'", Switch.class);
    switchToTopView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchOfTop(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person, "method 'jumpToDetail'");
    rlPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'clearAllMeassage'");
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAllMeassage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
    target.mToolbar = null;
    target.mSwitchToTop = null;

    ((CompoundButton) switchToTopView).setOnCheckedChangeListener(null);
    switchToTopView = null;
    rlPersonView.setOnClickListener(null);
    rlPersonView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
  }
}
