/*
 * Connects KnowledgeFragment's layout to the fragment. The constructor assigns five view fields by
 * id and attaches click listeners that call openSearch, jump2ShowSkill (from two views),
 * jump2Follow and jump2Collect. The clickable views are kept in fields so unbind can detach their
 * listeners. unbind then nulls the fragment's fields and its own, and a second call throws
 * IllegalStateException.
 */
package com.velderen.soft.vlearn.ui.knowledge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;

public class KnowledgeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private KnowledgeFragment target;

  private View searchView;

  private View layoutTopView;

  private View layoutShowMySkillView;

  private View layoutMyFollowView;

  private View layoutMyCollectView;

  @UiThread
  public KnowledgeFragment_ViewBinding(final KnowledgeFragment target, View source) {
    this.target = target;

    // Reused for each click target in turn; the per-target fields keep each view for unbind.
    View view;
    target.mLvKnowledge = Utils.findRequiredViewAsType(source, R.id.lv_knowledge, "field 'mLvKnowledge'", SwipeRecyclerView.class);
    target.mTvKnowName = Utils.findRequiredViewAsType(source, R.id.tv_know_name, "field 'mTvKnowName'", TextView.class);
    target.mTvKnowTime = Utils.findRequiredViewAsType(source, R.id.tv_know_time, "field 'mTvKnowTime'", TextView.class);
    target.mTvKnowFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_know_follow_num, "field 'mTvKnowFollowNum'", TextView.class);
    target.mTvKnowMyknowNum = Utils.findRequiredViewAsType(source, R.id.tv_know_myknow_num, "field 'mTvKnowMyknowNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'openSearch'");
    searchView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // has run its queued re-enable, so a quick double tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_top, "method 'jump2ShowSkill'");
    layoutTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump2ShowSkill();
      }
    });
    // A second view bound to the same method as layout_top.
    view = Utils.findRequiredView(source, R.id.layout_show_my_skill, "method 'jump2ShowSkill'");
    layoutShowMySkillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump2ShowSkill();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_follow, "method 'jump2Follow'");
    layoutMyFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump2Follow();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_collect, "method 'jump2Collect'");
    layoutMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump2Collect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvKnowledge = null;
    target.mTvKnowName = null;
    target.mTvKnowTime = null;
    target.mTvKnowFollowNum = null;
    target.mTvKnowMyknowNum = null;

    // Listeners are detached before the references are dropped, so these views stop calling into
    // the released fragment.
    searchView.setOnClickListener(null);
    searchView = null;
    layoutTopView.setOnClickListener(null);
    layoutTopView = null;
    layoutShowMySkillView.setOnClickListener(null);
    layoutShowMySkillView = null;
    layoutMyFollowView.setOnClickListener(null);
    layoutMyFollowView = null;
    layoutMyCollectView.setOnClickListener(null);
    layoutMyCollectView = null;
  }
}
