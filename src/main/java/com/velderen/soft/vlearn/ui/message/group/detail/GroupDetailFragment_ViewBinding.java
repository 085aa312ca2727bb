/*
 * Butter Knife binding for the fragment. The constructor looks up each required view in the
 * inflated layout, casts it to the field's type, assigns it to the fragment, and wires listeners
 * that forward events to the fragment's annotated methods. Views that carry listeners are also
 * kept in this object so unbind can detach them later. unbind reverses all of this once: it nulls
 * the fragment's view fields, removes every listener and clears its own references, and a second
 * call throws.
 */
package com.velderen.soft.vlearn.ui.message.group.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class GroupDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
   */
  private GroupDetailFragment target;

  /**
   * The view references exist so unbind can remove the listeners it set, including on
   * tv_delete_cannel, which has no fragment field.
   */
  private View swSetTopView;

  private View tvClearHistoryView;

  private View tvModGroupNameView;

  private View tvToAllView;

  private View tvDeleteCannelView;

  @UiThread
  public GroupDetailFragment_ViewBinding(final GroupDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the described field if the id is missing from the
    // layout or the view has another type.
    target.mIvMainTitle = Utils.findRequiredViewAsType(source, R.id.iv_main_title, "field 'mIvMainTitle'", ImageView.class);
    target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'mTvMainTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mToolbarDivider'");
    target.mRcvGroupMember = Utils.findRequiredViewAsType(source, R.id.rcv_group_member, "field 'mRcvGroupMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sw_set_top, "field 'mSwSetTop' and method 'isToTop'");
    target.mSwSetTop = Utils.castView(view, R.id.sw_set_top, "field 'mSwSetTop'", Switch.class);
    swSetTopView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.isToTop(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'mTvClearHistory' and method 'clearHistory'");
    target.mTvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'mTvClearHistory'", TextView.class);
    tvClearHistoryView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mod_group_name, "field 'mTvModGroupName', method 'onChangeGroupName', and method 'changeGroupName'");
    target.mTvModGroupName = Utils.castView(view, R.id.tv_mod_group_name, "field 'mTvModGroupName'", TextView.class);
    tvModGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both methods annotated for tv_mod_group_name run on one click, in this order.
        target.onChangeGroupName();
        target.changeGroupName();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_all, "field 'mTvToAll' and method 'jumpToALl'");
    target.mTvToAll = Utils.castView(view, R.id.tv_to_all, "field 'mTvToAll'", TextView.class);
    tvToAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToALl();
      }
    });
    // Only a listener is bound here because the fragment declares no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_delete_cannel, "method 'cannelGroup'");
    tvDeleteCannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cannelGroup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailFragment target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are unbound.
    target.mIvMainTitle = null;
    target.mTvMainTitle = null;
    target.mToolbar = null;
    target.mToolbarDivider = null;
    target.mRcvGroupMember = null;
    target.mSwSetTop = null;
    target.mTvClearHistory = null;
    target.mTvModGroupName = null;
    target.mTvToAll = null;

    ((CompoundButton) swSetTopView).setOnCheckedChangeListener(null);
    swSetTopView = null;
    tvClearHistoryView.setOnClickListener(null);
    tvClearHistoryView = null;
    tvModGroupNameView.setOnClickListener(null);
    tvModGroupNameView = null;
    tvToAllView.setOnClickListener(null);
    tvToAllView = null;
    tvDeleteCannelView.setOnClickListener(null);
    tvDeleteCannelView = null;
  }
}
