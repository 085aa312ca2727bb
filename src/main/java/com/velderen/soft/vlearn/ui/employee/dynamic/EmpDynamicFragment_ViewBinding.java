/*
 * Connects the fragment's annotated fields to views found under a root view, and routes clicks on
 * the month label to onMonthSelected. The constructor fills every field and throws if any id is
 * missing or has the wrong type. unbind reverses this: it clears the target, nulls each field and
 * removes the click listener. It may run only once. The clicked view is kept in its own field,
 * because the listener must be removed from that same view after the fragment's field has been
 * cleared.
 */
package com.velderen.soft.vlearn.ui.employee.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.velderen.soft.vlearn.R;

public class EmpDynamicFragment_ViewBinding implements Unbinder {
  private EmpDynamicFragment target;

  /**
   * Holds the month label view so unbind can detach its listener.
   */
  private View view2131755380;

  @UiThread
  public EmpDynamicFragment_ViewBinding(final EmpDynamicFragment target, View source) {
    this.target = target;

    View view;
    target.mTvEmpDnmcItem = Utils.findRequiredViewAsType(source, R.id.tv_emp_dnmc_item, "field 'mTvEmpDnmcItem'", TextView.class);
    // A single lookup serves both the field and the click handler. The description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.tv_selected_time, "field 'mTvSelectedTime' and method 'onMonthSelected'");
    target.mTvSelectedTime = Utils.castView(view, R.id.tv_selected_time, "field 'mTvSelectedTime'", TextView.class);
    view2131755380 = view;
    // The debouncing listener merges rapid repeated taps into one call to onMonthSelected.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonthSelected();
      }
    });
    target.mRcvEmpDnmcItem = Utils.findRequiredViewAsType(source, R.id.rcv_emp_dnmc_item, "field 'mRcvEmpDnmcItem'", RecyclerView.class);
    target.mTvEmpDnmcTable = Utils.findRequiredViewAsType(source, R.id.tv_emp_dnmc_table, "field 'mTvEmpDnmcTable'", TextView.class);
    target.mRcvEmpDnmcTable = Utils.findRequiredViewAsType(source, R.id.rcv_emp_dnmc_table, "field 'mRcvEmpDnmcTable'", RecyclerView.class);
    target.mTvEmpDnmcLine = Utils.findRequiredViewAsType(source, R.id.tv_emp_dnmc_line, "field 'mTvEmpDnmcLine'", TextView.class);
    // No cast is made, because the field is typed as a plain View.
    target.mRcvEmpDnmcLine = Utils.findRequiredView(source, R.id.v_emp_dnmc_line, "field 'mRcvEmpDnmcLine'");
    target.mLcEmpDnmc = Utils.findRequiredViewAsType(source, R.id.lc_emp_dnmc, "field 'mLcEmpDnmc'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmpDynamicFragment target = this.target;
    // A second unbind fails here, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call is rejected.
    this.target = null;

    target.mTvEmpDnmcItem = null;
    target.mTvSelectedTime = null;
    target.mRcvEmpDnmcItem = null;
    target.mTvEmpDnmcTable = null;
    target.mRcvEmpDnmcTable = null;
    target.mTvEmpDnmcLine = null;
    target.mRcvEmpDnmcLine = null;
    target.mLcEmpDnmc = null;

    // Removes the listener, which holds the fragment through target.
    view2131755380.setOnClickListener(null);
    view2131755380 = null;
  }
}
