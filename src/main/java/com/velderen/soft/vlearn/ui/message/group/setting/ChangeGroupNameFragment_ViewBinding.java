/*
 * Links a ChangeGroupNameFragment's @BindView fields to views found by id in a given root view,
 * and later clears them. The constructor does the lookups and unbind sets every field back to
 * null. Each instance unbinds once.
 */
package com.velderen.soft.vlearn.ui.message.group.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class ChangeGroupNameFragment_ViewBinding implements Unbinder {
  private ChangeGroupNameFragment target;

  @UiThread
  public ChangeGroupNameFragment_ViewBinding(ChangeGroupNameFragment target, View source) {
    this.target = target;

    // The required lookups throw if an id is missing from the layout or the view has another type,
    // naming the field in the error.
    target.mIvMainTitle = Utils.findRequiredViewAsType(source, R.id.iv_main_title, "field 'mIvMainTitle'", ImageView.class);
    target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'mTvMainTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mToolbarDivider'");
    target.mEtChangeName = Utils.findRequiredViewAsType(source, R.id.et_change_name, "field 'mEtChangeName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeGroupNameFragment target = this.target;
    // Calling unbind a second time fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMainTitle = null;
    target.mTvMainTitle = null;
    target.mToolbar = null;
    target.mToolbarDivider = null;
    target.mEtChangeName = null;
  }
}
