/*
 * Binds the exam-result fragment's toolbar, score and count texts, layouts and answer-card grid
 * into its fields, and routes clicks on the two analysis buttons to onViewClick. The two button
 * views are kept only in this binding so unbind can remove their listeners after clearing the
 * fields; unbind may run only once.
 */
package com.velderen.soft.vlearn.ui.test.result.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class EvaluateResultFragment_ViewBinding implements Unbinder {
  private EvaluateResultFragment target;

  /**
   * Not a fragment field; held so unbind can detach its click listener.
   */
  private View tvAllAnalysisView;

  private View tvErrorAnalysisView;

  @UiThread
  public EvaluateResultFragment_ViewBinding(final EvaluateResultFragment target, View source) {
    this.target = target;

    // Reused for each click-only lookup below.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvEvaluateState = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_state, "field 'tvEvaluateState'", TextView.class);
    target.tvEvaluateScore = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_score, "field 'tvEvaluateScore'", TextView.class);
    target.layoutEvaluateState = Utils.findRequiredViewAsType(source, R.id.layout_evaluate_state, "field 'layoutEvaluateState'", LinearLayout.class);
    target.tvEvaluateTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_total_num, "field 'tvEvaluateTotalNum'", TextView.class);
    target.tvEvaluateRightNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_right_num, "field 'tvEvaluateRightNum'", TextView.class);
    target.tvEvaluateErrorNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_error_num, "field 'tvEvaluateErrorNum'", TextView.class);
    target.tvEvaluateTime = Utils.findRequiredViewAsType(source, R.id.tv_evalute_time, "field 'tvEvaluateTime'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_evaluate_card, "field 'gridView'", GridView.class);
    // Found with findRequiredView but never stored on the fragment, so the button must exist in
    // the layout even though the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_all_analysis, "method 'onViewClick'");
    tvAllAnalysisView = view;
    // DebouncingOnClickListener drops extra clicks that arrive right after one it accepted, so a
    // fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error_analysis, "method 'onViewClick'");
    tvErrorAnalysisView = view;
    // Both buttons share onViewClick, which gets the clicked view p0 and so can tell them apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvEvaluateState = null;
    target.tvEvaluateScore = null;
    target.layoutEvaluateState = null;
    target.tvEvaluateTotalNum = null;
    target.tvEvaluateRightNum = null;
    target.tvEvaluateErrorNum = null;
    target.tvEvaluateTime = null;
    target.layoutBottom = null;
    target.gridView = null;

    // Listeners are cleared before the views are dropped, so the buttons stop calling into the
    // fragment once bindings are gone.
    tvAllAnalysisView.setOnClickListener(null);
    tvAllAnalysisView = null;
    tvErrorAnalysisView.setOnClickListener(null);
    tvErrorAnalysisView = null;
  }
}
