/*
 * Butter Knife binding for MyWorkDetailAdapter.ViewHolder: the constructor looks up each annotated
 * view in the row's root view by ID and assigns it to the holder's fields, and unbind nulls those
 * fields and drops the holder reference.
 */
package com.velderen.soft.vlearn.ui.work.myworkdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class MyWorkDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyWorkDetailAdapter.ViewHolder target;

  @UiThread
  public MyWorkDetailAdapter$ViewHolder_ViewBinding(MyWorkDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view is of another type; the
    // quoted field name is used in that error message.
    target.mTvTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'mTvTaskNum'", TextView.class);
    target.mTvTaskContent = Utils.findRequiredViewAsType(source, R.id.tv_task_content, "field 'mTvTaskContent'", TextView.class);
    target.mIvWorkFinish = Utils.findRequiredViewAsType(source, R.id.iv_work_finish, "field 'mIvWorkFinish'", ImageView.class);
    target.mTvWorkComment = Utils.findRequiredViewAsType(source, R.id.tv_work_comment, "field 'mTvWorkComment'", TextView.class);
    target.mTvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'mTvWorkTime'", TextView.class);
    target.mLvCommentChat = Utils.findRequiredViewAsType(source, R.id.lv_comment_chat, "field 'mLvCommentChat'", RecyclerView.class);
    // The baseline is bound as a plain View, so no type check is made.
    target.mViewBaseline = Utils.findRequiredView(source, R.id.view_baseline, "field 'mViewBaseline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorkDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as used before the fields are nulled.
    this.target = null;

    target.mTvTaskNum = null;
    target.mTvTaskContent = null;
    target.mIvWorkFinish = null;
    target.mTvWorkComment = null;
    target.mTvWorkTime = null;
    target.mLvCommentChat = null;
    target.mViewBaseline = null;
  }
}
