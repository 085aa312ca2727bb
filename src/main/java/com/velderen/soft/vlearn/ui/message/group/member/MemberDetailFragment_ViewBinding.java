/*
 * Connects MemberDetailFragment's annotated fields to views inside the inflated layout and routes
 * taps on the send view to sendMessage. The constructor looks up each view by id and assigns it to
 * the fragment's field. It keeps the send view in sendView so its click listener can be removed
 * later. unbind nulls every bound field, detaches that listener, and can run only once per
 * binding.
 */
package com.velderen.soft.vlearn.ui.message.group.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class MemberDetailFragment_ViewBinding implements Unbinder {
  private MemberDetailFragment target;

  private View sendView;

  @UiThread
  public MemberDetailFragment_ViewBinding(final MemberDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once, naming the field, if the id is missing from the layout
    // or the view has a different type, so layout changes break here rather than at first use.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvDetailIcon = Utils.findRequiredViewAsType(source, R.id.iv_detail_icon, "field 'mIvDetailIcon'", ImageView.class);
    target.mTvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'mTvDetailName'", TextView.class);
    target.mTvDetailJob = Utils.findRequiredViewAsType(source, R.id.tv_detail_job, "field 'mTvDetailJob'", TextView.class);
    target.mIvDetailSex = Utils.findRequiredViewAsType(source, R.id.iv_detail_sex, "field 'mIvDetailSex'", ImageView.class);
    target.mTvDetailComName = Utils.findRequiredViewAsType(source, R.id.tv_detail_com_name, "field 'mTvDetailComName'", TextView.class);
    target.mTvDetailComPhone = Utils.findRequiredViewAsType(source, R.id.tv_detail_com_phone, "field 'mTvDetailComPhone'", TextView.class);
    target.mTvDetailComEmail = Utils.findRequiredViewAsType(source, R.id.tv_detail_com_email, "field 'mTvDetailComEmail'", TextView.class);
    target.mTvDetailComAddr = Utils.findRequiredViewAsType(source, R.id.tv_detail_com_addr, "field 'mTvDetailComAddr'", TextView.class);
    // The view is looked up once and serves both the field and the click method, so the error
    // message names both.
    View view = Utils.findRequiredView(source, R.id.tv_detail_send, "field 'mTvDetailSend' and method 'sendMessage'");
    target.mTvDetailSend = Utils.castView(view, R.id.tv_detail_send, "field 'mTvDetailSend'", TextView.class);
    sendView = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive before the first has been
    // handled, so a double tap starts only one conversation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDetailFragment target = this.target;
    // A second unbind call finds target already null and throws, which makes an accidental double
    // unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIvDetailIcon = null;
    target.mTvDetailName = null;
    target.mTvDetailJob = null;
    target.mIvDetailSex = null;
    target.mTvDetailComName = null;
    target.mTvDetailComPhone = null;
    target.mTvDetailComEmail = null;
    target.mTvDetailComAddr = null;
    target.mTvDetailSend = null;

    // Removing the listener stops the view from keeping the fragment reachable through the click
    // callback after unbind.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
