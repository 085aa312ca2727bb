/*
 * Binds ArrangeWorkListFragment's annotated views and the floating button click for ButterKnife,
 * and undoes this in unbind. The constructor looks up each view by id and fails at once when one
 * is missing or of the wrong type. unbind clears the fields and the click listener and can succeed
 * only once per binding.
 */
package com.velderen.soft.vlearn.ui.work.arrange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;

public class ArrangeWorkListFragment_ViewBinding implements Unbinder {
  private ArrangeWorkListFragment target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View fabWorkArrangeView;

  @UiThread
  public ArrangeWorkListFragment_ViewBinding(final ArrangeWorkListFragment target, View source) {
    this.target = target;

    View view;
    target.mRcvWorkArrange = Utils.findRequiredViewAsType(source, R.id.rcv_work_arrange, "field 'mRcvWorkArrange'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_work_arrange, "field 'mFabWorkArrange' and method 'onFabBtnClick'");
    target.mFabWorkArrange = Utils.castView(view, R.id.fab_work_arrange, "field 'mFabWorkArrange'", FloatingActionButton.class);
    fabWorkArrangeView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession before calling
    // onFabBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabBtnClick();
      }
    });
    target.mTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'mTopLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrangeWorkListFragment target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvWorkArrange = null;
    target.mFabWorkArrange = null;
    target.mTopLine = null;

    fabWorkArrangeView.setOnClickListener(null);
    fabWorkArrangeView = null;
  }
}
