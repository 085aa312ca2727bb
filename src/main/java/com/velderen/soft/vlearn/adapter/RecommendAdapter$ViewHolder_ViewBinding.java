/*
 * Wires each view field of a RecommendAdapter.ViewHolder to the matching child of an inflated item
 * layout, and releases those references on unbind. The constructor finds every id under the source
 * view and casts it to the field's declared type. Unbind first detaches the holder from this
 * binding and then nulls each field, so it succeeds once per construction.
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

public class RecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private RecommendAdapter.ViewHolder target;

  @UiThread
  public RecommendAdapter$ViewHolder_ViewBinding(RecommendAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent under the source view or has another type,
    // ButterKnife throws IllegalStateException naming the field from the description string. The
    // layout must therefore contain all nine ids.
    target.mIvItemRecommendAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_recommend_avatar, "field 'mIvItemRecommendAvatar'", ImageView.class);
    target.mTvItemRecommendName = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_name, "field 'mTvItemRecommendName'", TextView.class);
    target.mTvItemRecommendTime = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_time, "field 'mTvItemRecommendTime'", TextView.class);
    target.mTvItemRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_title, "field 'mTvItemRecommendTitle'", TextView.class);
    target.mTvItemRecommendPackage = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_package, "field 'mTvItemRecommendPackage'", TextView.class);
    target.mTvItemRecommendLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_like_count, "field 'mTvItemRecommendLikeCount'", TextView.class);
    target.mTvItemRecommendCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_comment_count, "field 'mTvItemRecommendCommentCount'", TextView.class);
    target.mTvItemRecommendCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_collect_count, "field 'mTvItemRecommendCollectCount'", TextView.class);
    target.mIvItemRecommendImage = Utils.findRequiredViewAsType(source, R.id.iv_item_recommend_image, "field 'mIvItemRecommendImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendAdapter.ViewHolder target = this.target;
    // A second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvItemRecommendAvatar = null;
    target.mTvItemRecommendName = null;
    target.mTvItemRecommendTime = null;
    target.mTvItemRecommendTitle = null;
    target.mTvItemRecommendPackage = null;
    target.mTvItemRecommendLikeCount = null;
    target.mTvItemRecommendCommentCount = null;
    target.mTvItemRecommendCollectCount = null;
    target.mIvItemRecommendImage = null;
  }
}
