/*
 * Connects LoginFragment's annotated fields and handlers to views found in the layout passed as
 * source, and undoes this in unbind. Clicks pass through DebouncingOnClickListener to onBtnClick,
 * or to onSubmit for the login button. Username edits go to isShowClearBtn. Each view that gets a
 * listener is also kept in a field so unbind can detach that listener; the password field and the
 * third-party row get no listener and are only assigned.
 */
package com.velderen.soft.vlearn.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private LoginFragment target;

  private View view2131755416;

  private View view2131755488;

  private View view2131755490;

  private View view2131755491;

  /**
   * Kept so unbind can remove this exact watcher instance from the username field.
   */
  private TextWatcher view2131755491TextWatcher;

  private View view2131755492;

  private View view2131755493;

  private View view2131755495;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes this description when the id is not found
    // in source; castView does the same for a wrong view type.
    view = Utils.findRequiredView(source, R.id.iv_clear_account, "field 'mIvClearAccount' and method 'onBtnClick'");
    target.mIvClearAccount = Utils.castView(view, R.id.iv_clear_account, "field 'mIvClearAccount'", ImageView.class);
    view2131755416 = view;
    // Debouncing drops repeated clicks that arrive in quick succession, so a double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listed id shares onBtnClick, which switches on the clicked view's id.
        target.onBtnClick(p0);
      }
    });
    // Gets no listener, so no view field is kept for it.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'mIvShowPassword' and method 'onBtnClick'");
    target.mIvShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'mIvShowPassword'", ImageView.class);
    view2131755488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'mTvForgetPassword' and method 'onBtnClick'");
    target.mTvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
    view2131755490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_username, "field 'etUsername' and method 'isShowClearBtn'");
    target.etUsername = Utils.castView(view, R.id.et_username, "field 'etUsername'", EditText.class);
    view2131755491 = view;
    view2131755491TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged is forwarded; the text after the change decides whether the clear
        // icon shows.
        target.isShowClearBtn(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131755491TextWatcher);
    // The login button calls onSubmit, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onSubmit'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    view2131755492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face_login, "field 'tvFaceLogin' and method 'onBtnClick'");
    target.tvFaceLogin = Utils.castView(view, R.id.tv_face_login, "field 'tvFaceLogin'", TextView.class);
    view2131755493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "field 'ivWechatLogin' and method 'onBtnClick'");
    target.ivWechatLogin = Utils.castView(view, R.id.iv_wechat_login, "field 'ivWechatLogin'", ImageView.class);
    view2131755495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.llThirdPart = Utils.findRequiredViewAsType(source, R.id.ll_third_part, "field 'llThirdPart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind call throws instead of failing on the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the bound views.
    target.mIvClearAccount = null;
    target.etPassword = null;
    target.mIvShowPassword = null;
    target.mTvForgetPassword = null;
    target.etUsername = null;
    target.btLogin = null;
    target.tvFaceLogin = null;
    target.ivWechatLogin = null;
    target.llThirdPart = null;

    // Detaching the listeners keeps the views from calling back into the fragment after unbind.
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
    view2131755488.setOnClickListener(null);
    view2131755488 = null;
    view2131755490.setOnClickListener(null);
    view2131755490 = null;
    ((TextView) view2131755491).removeTextChangedListener(view2131755491TextWatcher);
    view2131755491TextWatcher = null;
    view2131755491 = null;
    view2131755492.setOnClickListener(null);
    view2131755492 = null;
    view2131755493.setOnClickListener(null);
    view2131755493 = null;
    view2131755495.setOnClickListener(null);
    view2131755495 = null;
  }
}
