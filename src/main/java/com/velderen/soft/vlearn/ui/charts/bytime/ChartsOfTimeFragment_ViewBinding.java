/*
 * Binds the fragment's seven view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor fills every field in one pass; unbind nulls each field and
 * drops the target, so the fragment no longer holds the old view hierarchy.
 */
package com.velderen.soft.vlearn.ui.charts.bytime;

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

public class ChartsOfTimeFragment_ViewBinding implements Unbinder {
  private ChartsOfTimeFragment target;

  @UiThread
  public ChartsOfTimeFragment_ViewBinding(ChartsOfTimeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // the quoted field name appears in that error message.
    target.mLvChartsTime = Utils.findRequiredViewAsType(source, R.id.lv_charts_time, "field 'mLvChartsTime'", RecyclerView.class);
    target.mIvMyChartsIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_charts_icon, "field 'mIvMyChartsIcon'", ImageView.class);
    target.mTvMyChartsTop = Utils.findRequiredViewAsType(source, R.id.tv_my_charts_top, "field 'mTvMyChartsTop'", TextView.class);
    target.mTvMyChartsTime = Utils.findRequiredViewAsType(source, R.id.tv_my_charts_time, "field 'mTvMyChartsTime'", TextView.class);
    target.mLlyData = Utils.findRequiredViewAsType(source, R.id.lly_data, "field 'mLlyData'", LinearLayout.class);
    target.mEmptyPage = Utils.findRequiredViewAsType(source, R.id.empty_page, "field 'mEmptyPage'", LinearLayout.class);
    target.mErrorPage = Utils.findRequiredViewAsType(source, R.id.error_page, "field 'mErrorPage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartsOfTimeFragment target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvChartsTime = null;
    target.mIvMyChartsIcon = null;
    target.mTvMyChartsTop = null;
    target.mTvMyChartsTime = null;
    target.mLlyData = null;
    target.mEmptyPage = null;
    target.mErrorPage = null;
  }
}
