/*
 * Binds the analysis fragment's views by resource id and routes clicks and page selection into its
 * handlers. The constructor looks up each required view and assigns it to the target's field. The
 * views that carry listeners are also kept in this object's fields, so that unbind can detach
 * those listeners later. unbind may run only once: it clears the stored target first, then nulls
 * the target's bound fields and removes each listener.
 */
package com.velderen.soft.vlearn.ui.test.result.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class EvaluateAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses its null state to detect a second call.
   */
  private EvaluateAnalysisFragment target;

  private View view2131755398;

  private View view2131755403;

  private View view2131755404;

  private View view2131755405;

  private ViewPager.OnPageChangeListener view2131755405OnPageChangeListener;

  @UiThread
  public EvaluateAnalysisFragment_ViewBinding(final EvaluateAnalysisFragment target, View source) {
    this.target = target;

    View view;
    target.tvEvaluateTitle = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_title, "field 'tvEvaluateTitle'", TextView.class);
    target.tvEvaluateError = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_wrong, "field 'tvEvaluateError'", TextView.class);
    target.tvEvaluateRight = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_right, "field 'tvEvaluateRight'", TextView.class);
    // One lookup serves both the field and the click handler. The description names both, for the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_evaluate_datika, "field 'tvEvaluateAnswerCard' and method 'onViewClick'");
    target.tvEvaluateAnswerCard = Utils.castView(view, R.id.tv_evaluate_datika, "field 'tvEvaluateAnswerCard'", TextView.class);
    view2131755403 = view;
    // The debouncing listener swallows a rapid repeat click before forwarding it to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate_collect, "field 'tvEvaluateCollect' and method 'onViewClick'");
    target.tvEvaluateCollect = Utils.castView(view, R.id.tv_evaluate_collect, "field 'tvEvaluateCollect'", TextView.class);
    view2131755404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_pager_evaluate, "field 'mViewPager' and method 'onPageSelected'");
    target.mViewPager = Utils.castView(view, R.id.view_pager_evaluate, "field 'mViewPager'", ViewPager.class);
    view2131755405 = view;
    // Only page selection is forwarded. The scroll callbacks are left empty, so swipe progress
    // does not reach the fragment.
    view2131755405OnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int param1) {
      }

      @Override
      public void onPageScrolled(int param1, float param2, int param3) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(view2131755405OnPageChangeListener);
    // The shade view has no listener, so no reference to it is kept for unbind.
    target.mViewShade = Utils.findRequiredView(source, R.id.view_evaluate_shade, "field 'mViewShade'");
    // The back button is bound only for its click. No fragment field receives it.
    view = Utils.findRequiredView(source, R.id.iv_evaluate_back, "method 'onViewClick'");
    view2131755398 = view;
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
    EvaluateAnalysisFragment target = this.target;
    // A second unbind call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEvaluateTitle = null;
    target.tvEvaluateError = null;
    target.tvEvaluateRight = null;
    target.tvEvaluateAnswerCard = null;
    target.tvEvaluateCollect = null;
    target.mViewPager = null;
    target.mViewShade = null;

    // Removing the listeners stops the removed views from calling into a fragment whose fields are
    // now null.
    view2131755403.setOnClickListener(null);
    view2131755403 = null;
    view2131755404.setOnClickListener(null);
    view2131755404 = null;
    ((ViewPager) view2131755405).removeOnPageChangeListener(view2131755405OnPageChangeListener);
    view2131755405OnPageChangeListener = null;
    view2131755405 = null;
    view2131755398.setOnClickListener(null);
    view2131755398 = null;
  }
}
