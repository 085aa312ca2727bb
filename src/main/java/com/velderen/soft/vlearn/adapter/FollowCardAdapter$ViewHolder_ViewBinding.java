/*
 * ButterKnife view binding for FollowCardAdapter.ViewHolder. The constructor looks up each field's
 * view by id inside the item view and assigns it. unbind clears those fields so the holder stops
 * referencing the views.
 */
package com.velderen.soft.vlearn.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class FollowCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowCardAdapter.ViewHolder target;

  @UiThread
  public FollowCardAdapter$ViewHolder_ViewBinding(FollowCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is absent or the view
    // has a different type.
    target.mIvItemFollow = Utils.findRequiredViewAsType(source, R.id.iv_item_follow, "field 'mIvItemFollow'", ImageView.class);
    target.mIvItemFollowDel = Utils.findRequiredViewAsType(source, R.id.iv_item_follow_del, "field 'mIvItemFollowDel'", ImageView.class);
    target.mTvItemFollowTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_follow_title, "field 'mTvItemFollowTitle'", TextView.class);
    target.mTvItemFollowName = Utils.findRequiredViewAsType(source, R.id.tv_item_follow_name, "field 'mTvItemFollowName'", TextView.class);
    target.mBtnItemFollowMore = Utils.findRequiredViewAsType(source, R.id.btn_item_follow_more, "field 'mBtnItemFollowMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowCardAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvItemFollow = null;
    target.mIvItemFollowDel = null;
    target.mTvItemFollowTitle = null;
    target.mTvItemFollowName = null;
    target.mBtnItemFollowMore = null;
  }
}
