/*
 * Connects the fragment's two list fields to views in the inflated layout, and clears them again
 * on unbind. findRequiredViewAsType fails when a view id is absent or has the wrong type, so the
 * layout must contain both lists.
 */
package com.velderen.soft.vlearn.ui.evaluation.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;

public class ExamRecordFragment_ViewBinding implements Unbinder {
  private ExamRecordFragment target;

  @UiThread
  public ExamRecordFragment_ViewBinding(ExamRecordFragment target, View source) {
    this.target = target;

    target.mRcvExamSummary = Utils.findRequiredViewAsType(source, R.id.rcv_exam_summary, "field 'mRcvExamSummary'", RecyclerView.class);
    target.mRcvExamHistory = Utils.findRequiredViewAsType(source, R.id.rcv_exam_history, "field 'mRcvExamHistory'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamRecordFragment target = this.target;
    // A second unbind throws, because the target reference is cleared to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvExamSummary = null;
    target.mRcvExamHistory = null;
  }
}
