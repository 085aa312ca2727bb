/*
 * Binds ShareRecyclerAdapter.ViewHolder's image and title fields to views in an item layout, and
 * clears them again on unbind. The constructor looks up both views by id on source. unbind nulls
 * them and may run only once per binding.
 */
package com.velderen.soft.vlearn.ui.mine.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class ShareRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareRecyclerAdapter.ViewHolder target;

  @UiThread
  public ShareRecyclerAdapter$ViewHolder_ViewBinding(ShareRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup: a missing view, or one of another type, fails here, and the error names
    // the quoted field.
    target.mIvShareImg = Utils.findRequiredViewAsType(source, R.id.iv_share_img, "field 'mIvShareImg'", ImageView.class);
    target.mTvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'mTvShareTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.mIvShareImg = null;
    target.mTvShareTitle = null;
  }
}
