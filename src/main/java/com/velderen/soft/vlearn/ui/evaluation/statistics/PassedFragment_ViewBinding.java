/*
 * Connects PassedFragment's seven @BindView fields to views in its inflated layout. The
 * constructor resolves each id under the source view, through Utils.findRequiredViewAsType. That
 * call throws if the view is missing or is not of the expected type, so the layout must contain
 * all seven ids. unbind clears target first and then nulls every field. A second unbind throws
 * IllegalStateException.
 */
package com.velderen.soft.vlearn.ui.evaluation.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class PassedFragment_ViewBinding implements Unbinder {
  private PassedFragment target;

  @UiThread
  public PassedFragment_ViewBinding(PassedFragment target, View source) {
    this.target = target;

    // The field name in quotes appears only in the exception message when this lookup fails.
    target.mLvChartsTime = Utils.findRequiredViewAsType(source, R.id.lv_charts_time, "field 'mLvChartsTime'", RecyclerView.class);
    // The header container whose visibility the success callback toggles, depending on whether an
    // own rank exists.
    target.mLlyMyRank = Utils.findRequiredViewAsType(source, R.id.lly_my_rank, "field 'mLlyMyRank'", LinearLayout.class);
    target.mIvMyChartsIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_charts_icon, "field 'mIvMyChartsIcon'", ImageView.class);
    target.mTvMyChartsTop = Utils.findRequiredViewAsType(source, R.id.tv_my_charts_top, "field 'mTvMyChartsTop'", TextView.class);
    target.mTvMyChartsTime = Utils.findRequiredViewAsType(source, R.id.tv_my_charts_time, "field 'mTvMyChartsTime'", TextView.class);
    target.mLoadingPage = Utils.findRequiredViewAsType(source, R.id.page_loading, "field 'mLoadingPage'", LinearLayout.class);
    target.mEmptyPage = Utils.findRequiredViewAsType(source, R.id.page_empty, "field 'mEmptyPage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above instead of touching
    // the fragment again.
    this.target = null;

    // Nulling the fields releases the views; the fragment must not use them after unbind.
    target.mLvChartsTime = null;
    target.mLlyMyRank = null;
    target.mIvMyChartsIcon = null;
    target.mTvMyChartsTop = null;
    target.mTvMyChartsTime = null;
    target.mLoadingPage = null;
    target.mEmptyPage = null;
  }
}
