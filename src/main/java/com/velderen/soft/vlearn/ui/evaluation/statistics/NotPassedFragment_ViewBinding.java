/*
 * Connects NotPassedFragment's three @BindView fields to views in its inflated layout, and
 * disconnects them again. The constructor looks up each id under the source view.
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type. unbind sets the
 * fields back to null and can run only once.
 */
package com.velderen.soft.vlearn.ui.evaluation.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class NotPassedFragment_ViewBinding implements Unbinder {
  private NotPassedFragment target;

  @UiThread
  public NotPassedFragment_ViewBinding(NotPassedFragment target, View source) {
    this.target = target;

    target.mLvStatisticsNotPass = Utils.findRequiredViewAsType(source, R.id.lv_statistics_not_pass, "field 'mLvStatisticsNotPass'", RecyclerView.class);
    target.mLoadingPage = Utils.findRequiredViewAsType(source, R.id.page_loading, "field 'mLoadingPage'", LinearLayout.class);
    target.mEmptyPage = Utils.findRequiredViewAsType(source, R.id.page_empty, "field 'mEmptyPage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotPassedFragment target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the binding keeps no reference to the
    // fragment afterwards.
    this.target = null;

    target.mLvStatisticsNotPass = null;
    target.mLoadingPage = null;
    target.mEmptyPage = null;
  }
}
