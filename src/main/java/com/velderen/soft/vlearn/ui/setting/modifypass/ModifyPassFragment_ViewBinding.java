/*
 * Connects the fragment's layout to its fields and handlers. The constructor looks up each
 * required view by id and assigns it to the matching fragment field. It attaches a focus listener
 * to the confirmation field that forwards to onFoucusChange, and a debouncing click listener to
 * the submit view that forwards to onSubmitChange. unbind reverses all of this exactly once,
 * clearing the fields and listeners so the fragment no longer holds view references.
 */
package com.velderen.soft.vlearn.ui.setting.modifypass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class ModifyPassFragment_ViewBinding implements Unbinder {
  private ModifyPassFragment target;

  /**
   * Keeps the confirmation field's view so unbind can detach its focus listener.
   */
  private View view2131755542;

  /**
   * Keeps the submit view so unbind can detach its click listener.
   */
  private View view2131755489;

  @UiThread
  public ModifyPassFragment_ViewBinding(final ModifyPassFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtPassOld = Utils.findRequiredViewAsType(source, R.id.et_pass_old, "field 'mEtPassOld'", EditText.class);
    target.mEtPassNew = Utils.findRequiredViewAsType(source, R.id.et_pass_new, "field 'mEtPassNew'", EditText.class);
    // Looked up as a plain View first so the same reference can hold the listener and be stored
    // for unbind, then cast to EditText for the field.
    view = Utils.findRequiredView(source, R.id.et_pass_confirm, "field 'mEtPassConfirm' and method 'onFoucusChange'");
    target.mEtPassConfirm = Utils.castView(view, R.id.et_pass_confirm, "field 'mEtPassConfirm'", EditText.class);
    view2131755542 = view;
    // Forwards only the focus flag; the view argument is dropped because the handler takes just a
    // boolean.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFoucusChange(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onSubmitChange'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131755489 = view;
    // The debouncing listener keeps rapid repeat taps from calling onSubmitChange several times in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitChange();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPassFragment target = this.target;
    // A second unbind throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtPassOld = null;
    target.mEtPassNew = null;
    target.mEtPassConfirm = null;
    target.mTvSubmit = null;

    view2131755542.setOnFocusChangeListener(null);
    view2131755542 = null;
    view2131755489.setOnClickListener(null);
    view2131755489 = null;
  }
}
