/*
 * Connects KnowledgeDetailFragment2's layout to its fields and click handlers. The constructor
 * finds the toolbar, the frame and four text views in source. It wires the like, comment, collect
 * and download views to addLike(), jump2Comment(), addCollect() and download(). The clickable
 * views are kept so unbind() can remove their listeners and clear the fragment's fields; unbind()
 * may run only once for each binding.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.showdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class KnowledgeDetailFragment2_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, and a null target marks the bindings as already released.
   */
  private KnowledgeDetailFragment2 target;

  /**
   * These four views are held only so unbind() can detach their click listeners.
   */
  private View likeView;
  private View commentView;
  private View collectView;
  private View downloadView;

  @UiThread
  public KnowledgeDetailFragment2_ViewBinding(KnowledgeDetailFragment2 target, View source) {
    this.target = target;

    // Each required lookup throws if source lacks the id, naming the field in the message;
    // castView also throws when the view is not the expected type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mFrameLayout'", FrameLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_detail_like, "field 'mTvDetailLike' and method 'addLike'");
    target.mTvDetailLike = Utils.castView(view, R.id.tv_detail_like, "field 'mTvDetailLike'", TextView.class);
    likeView = view;
    // DebouncingOnClickListener drops clicks that arrive before it enables itself again, so a
    // quick double tap calls addLike() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_comment, "field 'mTvDetailComment' and method 'jump2Comment'");
    target.mTvDetailComment = Utils.castView(view, R.id.tv_detail_comment, "field 'mTvDetailComment'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump2Comment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_collect, "field 'mTvDetailCollect' and method 'addCollect'");
    target.mTvDetailCollect = Utils.castView(view, R.id.tv_detail_collect, "field 'mTvDetailCollect'", TextView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_download, "field 'mTvDownload' and method 'download'");
    target.mTvDownload = Utils.castView(view, R.id.tv_detail_download, "field 'mTvDownload'", TextView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeDetailFragment2 target = this.target;
    // A second call throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mFrameLayout = null;
    target.mTvDetailLike = null;
    target.mTvDetailComment = null;
    target.mTvDetailCollect = null;
    target.mTvDownload = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable.
    likeView.setOnClickListener(null);
    likeView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
