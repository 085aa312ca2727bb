/*
 * Connects SettingFragment to its inflated layout: the constructor looks up each required view,
 * stores it in the fragment's field and, for each of the six clickable rows, installs a listener
 * that forwards to onItemClickEventHandle. The binder keeps its own references to the clickable
 * views so that unbind can detach their listeners after the fragment's fields are nulled. A
 * binding instance is single-use, and unbind may be called only once.
 */
package com.velderen.soft.vlearn.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View tvModifyPassView;

  private View tvAboutUsView;

  private View tvQuestionView;

  private View tvAppUpdateView;

  private View tvClearCacheView;

  private View tvLogoutView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field if the layout lacks the id, so a
    // missing view shows up at bind time rather than as a null later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mToolbarDivider'");
    view = Utils.findRequiredView(source, R.id.tv_modify_pass, "field 'mTvModifyPass' and method 'onItemClickEventHandle'");
    target.mTvModifyPass = Utils.castView(view, R.id.tv_modify_pass, "field 'mTvModifyPass'", TextView.class);
    tvModifyPassView = view;
    // The debouncing listener drops clicks that arrive in quick succession, which keeps a double
    // tap from starting, for example, two logout requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClickEventHandle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'mTvAboutUs' and method 'onItemClickEventHandle'");
    target.mTvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'mTvAboutUs'", TextView.class);
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClickEventHandle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'mTvQuestion' and method 'onItemClickEventHandle'");
    target.mTvQuestion = Utils.castView(view, R.id.tv_question, "field 'mTvQuestion'", TextView.class);
    tvQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClickEventHandle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_update, "field 'mTvAppUpdate' and method 'onItemClickEventHandle'");
    target.mTvAppUpdate = Utils.castView(view, R.id.tv_app_update, "field 'mTvAppUpdate'", TextView.class);
    tvAppUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClickEventHandle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "field 'mTvClearCache' and method 'onItemClickEventHandle'");
    target.mTvClearCache = Utils.castView(view, R.id.tv_clear_cache, "field 'mTvClearCache'", TextView.class);
    tvClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClickEventHandle(p0);
      }
    });
    // The logout row has no field on the fragment; only the click listener is bound, and the
    // binder keeps the view solely so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onItemClickEventHandle'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClickEventHandle(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarDivider = null;
    target.mTvModifyPass = null;
    target.mTvAboutUs = null;
    target.mTvQuestion = null;
    target.mTvAppUpdate = null;
    target.mTvClearCache = null;

    // Listeners are cleared on the views kept here, since the fragment's fields were already
    // nulled and the logout row never had one.
    tvModifyPassView.setOnClickListener(null);
    tvModifyPassView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    tvQuestionView.setOnClickListener(null);
    tvQuestionView = null;
    tvAppUpdateView.setOnClickListener(null);
    tvAppUpdateView = null;
    tvClearCacheView.setOnClickListener(null);
    tvClearCacheView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
