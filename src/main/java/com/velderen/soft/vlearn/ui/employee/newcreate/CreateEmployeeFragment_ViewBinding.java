/*
 * Binds CreateEmployeeFragment's fields to views in its layout and wires their click handlers. The
 * constructor looks up each view by id, casts it to the field's type, and stores it on the
 * fragment. Clickable views are also kept in private fields so unbind can remove their listeners.
 * Eight views have debounced listeners: the avatar row calls onAvatarClick, six input items call
 * onInputIntemClick with themselves as argument, and the WeChat item calls bindWechat. unbind
 * clears every fragment field and listener and can run only once.
 */
package com.velderen.soft.vlearn.ui.employee.newcreate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.input.InputItem;

public class CreateEmployeeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null is how a repeated unbind is
   * detected.
   */
  private CreateEmployeeFragment target;

  /**
   * Kept only so unbind can detach the listener; the fragment's own field holds the cast view.
   */
  private View avatarView;

  private View sexView;

  private View departmentView;

  private View jobView;

  private View jobStatusView;

  private View birthdayView;

  private View jobNatureView;

  private View bindWechatView;

  @UiThread
  public CreateEmployeeFragment_ViewBinding(final CreateEmployeeFragment target, View source) {
    this.target = target;

    // Butterknife's findRequiredView variants throw if the layout has no view with the id, so a
    // layout change that removes an id fails at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // For clickable views, one lookup serves the cast field, the stored reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.lly_avatar, "field 'mLlyAvatar' and method 'onAvatarClick'");
    target.mLlyAvatar = Utils.castView(view, R.id.lly_avatar, "field 'mLlyAvatar'", LinearLayout.class);
    avatarView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap triggers the handler
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mIAvatarRight = Utils.findRequiredViewAsType(source, R.id.iv_avatar_right, "field 'mIAvatarRight'", ImageView.class);
    target.mInpName = Utils.findRequiredViewAsType(source, R.id.inp_name, "field 'mInpName'", InputItem.class);
    // Sex, department, job, job status, birthday and job nature all share onInputIntemClick. The
    // clicked InputItem is passed in so the fragment can tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.inp_sex, "field 'mInpSex' and method 'onInputIntemClick'");
    target.mInpSex = Utils.castView(view, R.id.inp_sex, "field 'mInpSex'", InputItem.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to InputItem before the call.
        target.onInputIntemClick(
          Utils.castParam(p0, "doClick", 0, "onInputIntemClick", 0, InputItem.class));
      }
    });
    target.mInpAccount = Utils.findRequiredViewAsType(source, R.id.inp_account, "field 'mInpAccount'", InputItem.class);
    view = Utils.findRequiredView(source, R.id.inp_department, "field 'mInpDepartment' and method 'onInputIntemClick'");
    target.mInpDepartment = Utils.castView(view, R.id.inp_department, "field 'mInpDepartment'", InputItem.class);
    departmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputIntemClick(
          Utils.castParam(p0, "doClick", 0, "onInputIntemClick", 0, InputItem.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.inp_job, "field 'mInpJob' and method 'onInputIntemClick'");
    target.mInpJob = Utils.castView(view, R.id.inp_job, "field 'mInpJob'", InputItem.class);
    jobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputIntemClick(
          Utils.castParam(p0, "doClick", 0, "onInputIntemClick", 0, InputItem.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.inp_job_status, "field 'mInpJobStatus' and method 'onInputIntemClick'");
    target.mInpJobStatus = Utils.castView(view, R.id.inp_job_status, "field 'mInpJobStatus'", InputItem.class);
    jobStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputIntemClick(
          Utils.castParam(p0, "doClick", 0, "onInputIntemClick", 0, InputItem.class));
      }
    });
    // Contact and email are bound as fields only, with no click handling.
    target.mInpContact = Utils.findRequiredViewAsType(source, R.id.inp_contact, "field 'mInpContact'", InputItem.class);
    target.mInpEmail = Utils.findRequiredViewAsType(source, R.id.inp_email, "field 'mInpEmail'", InputItem.class);
    view = Utils.findRequiredView(source, R.id.inp_birthday, "field 'mInpBirthday' and method 'onInputIntemClick'");
    target.mInpBirthday = Utils.castView(view, R.id.inp_birthday, "field 'mInpBirthday'", InputItem.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputIntemClick(
          Utils.castParam(p0, "doClick", 0, "onInputIntemClick", 0, InputItem.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.inp_job_nature, "field 'mInpJonNature' and method 'onInputIntemClick'");
    target.mInpJonNature = Utils.castView(view, R.id.inp_job_nature, "field 'mInpJonNature'", InputItem.class);
    jobNatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputIntemClick(
          Utils.castParam(p0, "doClick", 0, "onInputIntemClick", 0, InputItem.class));
      }
    });
    // The WeChat item calls the fragment's no-argument bindWechat.
    view = Utils.findRequiredView(source, R.id.inp_bind_wechat, "field 'mInpBindWechat' and method 'bindWechat'");
    target.mInpBindWechat = Utils.castView(view, R.id.inp_bind_wechat, "field 'mInpBindWechat'", InputItem.class);
    bindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindWechat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable while this.target is cleared.
    CreateEmployeeFragment target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from holding views after unbind.
    target.mToolbar = null;
    target.mLlyAvatar = null;
    target.mIvAvatar = null;
    target.mIAvatarRight = null;
    target.mInpName = null;
    target.mInpSex = null;
    target.mInpAccount = null;
    target.mInpDepartment = null;
    target.mInpJob = null;
    target.mInpJobStatus = null;
    target.mInpContact = null;
    target.mInpEmail = null;
    target.mInpBirthday = null;
    target.mInpJonNature = null;
    target.mInpBindWechat = null;

    // Each listener is removed before the reference to its view is dropped.
    avatarView.setOnClickListener(null);
    avatarView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    departmentView.setOnClickListener(null);
    departmentView = null;
    jobView.setOnClickListener(null);
    jobView = null;
    jobStatusView.setOnClickListener(null);
    jobStatusView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    jobNatureView.setOnClickListener(null);
    jobNatureView = null;
    bindWechatView.setOnClickListener(null);
    bindWechatView = null;
  }
}
