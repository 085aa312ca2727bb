/*
 * Binds the fragment's five view fields to views looked up by id in the given source view, and
 * clears them again on unbind. findRequiredViewAsType fails if a view with an id is missing or has
 * another type, and its message names the quoted field.
 */
package com.velderen.soft.vlearn.ui.train.employeedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.progressbar.RingProgressBar;

public class TrainEmployeeDetailFragment_ViewBinding implements Unbinder {
  private TrainEmployeeDetailFragment target;

  @UiThread
  public TrainEmployeeDetailFragment_ViewBinding(TrainEmployeeDetailFragment target, View source) {
    this.target = target;

    target.mRingDetailPercent = Utils.findRequiredViewAsType(source, R.id.ring_detail_percent, "field 'mRingDetailPercent'", RingProgressBar.class);
    target.mLvCommonList = Utils.findRequiredViewAsType(source, R.id.lv_common_list, "field 'mLvCommonList'", RecyclerView.class);
    target.mIvDetailIcon = Utils.findRequiredViewAsType(source, R.id.iv_detail_icon, "field 'mIvDetailIcon'", ImageView.class);
    target.mTvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'mTvDetailName'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainEmployeeDetailFragment target = this.target;
    // A binding can be unbound only once. target is nulled before the fields are cleared, so a
    // second call throws IllegalStateException instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to these views. Fragment code that reads
    // them after unbind gets null.
    target.mRingDetailPercent = null;
    target.mLvCommonList = null;
    target.mIvDetailIcon = null;
    target.mTvDetailName = null;
    target.mToolbar = null;
  }
}
