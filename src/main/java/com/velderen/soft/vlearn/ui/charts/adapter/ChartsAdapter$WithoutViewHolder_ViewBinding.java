/*
 * Binds the four WithoutViewHolder fields of a ranked row to views looked up by id under the row
 * root, and nulls them on unbind. A missing id or a view of the wrong type makes the lookup fail.
 */
package com.velderen.soft.vlearn.ui.charts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class ChartsAdapter$WithoutViewHolder_ViewBinding implements Unbinder {
  private ChartsAdapter.WithoutViewHolder target;

  @UiThread
  public ChartsAdapter$WithoutViewHolder_ViewBinding(ChartsAdapter.WithoutViewHolder target, View source) {
    // The target is kept only so unbind can reach the same holder later.
    this.target = target;

    target.mTvChartsNameTop = Utils.findRequiredViewAsType(source, R.id.tv_charts_name_top, "field 'mTvChartsNameTop'", TextView.class);
    target.mIvChartsIcon = Utils.findRequiredViewAsType(source, R.id.iv_charts_icon, "field 'mIvChartsIcon'", ImageView.class);
    target.mTvChartsName = Utils.findRequiredViewAsType(source, R.id.tv_charts_name, "field 'mTvChartsName'", TextView.class);
    target.mTvChartsTime = Utils.findRequiredViewAsType(source, R.id.tv_charts_time, "field 'mTvChartsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartsAdapter.WithoutViewHolder target = this.target;
    // A cleared target means unbind already ran, so repeat calls throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChartsNameTop = null;
    target.mIvChartsIcon = null;
    target.mTvChartsName = null;
    target.mTvChartsTime = null;
  }
}
