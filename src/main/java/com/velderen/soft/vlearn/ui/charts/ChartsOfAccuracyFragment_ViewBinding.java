/*
 * Connects the four ChartsOfAccuracyFragment view fields to views found by id under the given
 * root, and clears them again on unbind. findRequiredViewAsType fails when an id is absent or its
 * view is of another type, so the layout must hold all four ids.
 */
package com.velderen.soft.vlearn.ui.charts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class ChartsOfAccuracyFragment_ViewBinding implements Unbinder {
  private ChartsOfAccuracyFragment target;

  @UiThread
  public ChartsOfAccuracyFragment_ViewBinding(ChartsOfAccuracyFragment target, View source) {
    this.target = target;

    target.mLvChartsTime = Utils.findRequiredViewAsType(source, R.id.lv_charts_time, "field 'mLvChartsTime'", RecyclerView.class);
    target.mIvMyChartsIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_charts_icon, "field 'mIvMyChartsIcon'", ImageView.class);
    target.mTvMyChartsTop = Utils.findRequiredViewAsType(source, R.id.tv_my_charts_top, "field 'mTvMyChartsTop'", TextView.class);
    target.mTvMyChartsTime = Utils.findRequiredViewAsType(source, R.id.tv_my_charts_time, "field 'mTvMyChartsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartsOfAccuracyFragment target = this.target;
    // Clearing target first makes unbind single-use: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views once its view is destroyed.
    target.mLvChartsTime = null;
    target.mIvMyChartsIcon = null;
    target.mTvMyChartsTop = null;
    target.mTvMyChartsTime = null;
  }
}
