/*
 * Binds the views of an exercise detail layout to an ExerciseDetailFragment's fields and connects
 * click and page-change events to its methods, then undoes all of it in unbind. The constructor
 * looks up each view by id in the source view, casts it, and stores it on the target. Views with
 * handlers are also kept in private fields so unbind can detach their listeners. Construct it once
 * per source view and call unbind exactly once, because the first call clears target and a second
 * call throws.
 */
package com.velderen.soft.vlearn.ui.test.execrise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class ExerciseDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, so a null value means the bindings are already released.
   */
  private ExerciseDetailFragment target;

  /**
   * These view references exist only so unbind can reach each view again to remove its listener,
   * including the back view, which has no field on the target.
   */
  private View tvEvaluateAnalysisView;

  private View tvEvaluateDatikaView;

  private View tvEvaluateCollectView;

  private View viewPagerEvealuateView;

  /**
   * Kept because removeOnPageChangeListener matches by instance, so unbind must pass this exact
   * object.
   */
  private ViewPager.OnPageChangeListener viewPagerEvealuateOnPageChangeListener;

  private View backView;

  /**
   * Must run on the UI thread. Each required lookup fails if its id is missing from the source
   * layout, so a layout without one of these ids cannot be bound.
   */
  @UiThread
  public ExerciseDetailFragment_ViewBinding(final ExerciseDetailFragment target, View source) {
    this.target = target;

    target.mTvEvaluateTitle = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_title, "field 'mTvEvaluateTitle'", TextView.class);
    target.mTvEvaluateWrong = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_wrong, "field 'mTvEvaluateWrong'", TextView.class);
    target.mTvEvaluateRight = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_right, "field 'mTvEvaluateRight'", TextView.class);
    // A view that has both a field and a handler is found once as a plain View and then cast, so
    // the same instance gets the field and the listener; the description names both for error
    // messages.
    View view = Utils.findRequiredView(source, R.id.tv_evaluate_analysis, "field 'mTvEvaluateAnalysis' and method 'showAnalysis'");
    target.mTvEvaluateAnalysis = Utils.castView(view, R.id.tv_evaluate_analysis, "field 'mTvEvaluateAnalysis'", TextView.class);
    tvEvaluateAnalysisView = view;
    // The debouncing listener ignores a quick repeat tap, so one double tap does not call
    // showAnalysis twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAnalysis();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate_datika, "field 'mTvEvaluateDatika' and method 'onShowPopup'");
    target.mTvEvaluateDatika = Utils.castView(view, R.id.tv_evaluate_datika, "field 'mTvEvaluateDatika'", TextView.class);
    tvEvaluateDatikaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowPopup();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate_collect, "field 'mTvEvaluateCollect' and method 'onCollect'");
    target.mTvEvaluateCollect = Utils.castView(view, R.id.tv_evaluate_collect, "field 'mTvEvaluateCollect'", TextView.class);
    tvEvaluateCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_pager_evealuate, "field 'mViewPagerEvealuate' and method 'onPageSelected'");
    target.mViewPagerEvealuate = Utils.castView(view, R.id.view_pager_evealuate, "field 'mViewPagerEvealuate'", ViewPager.class);
    viewPagerEvealuateView = view;
    // Only onPageSelected forwards anything: the selected page index goes straight to
    // target.onPageSelected, and the scroll callbacks do nothing.
    viewPagerEvealuateOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerEvealuateOnPageChangeListener);
    // The shade needs no cast because the field is a plain View.
    target.mViewShade = Utils.findRequiredView(source, R.id.view_evaluate_shade, "field 'mViewShade'");
    // The back icon has only a click handler and no field on the target, so backView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.iv_evaluate_back, "method 'OnBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick();
      }
    });
  }

  /**
   * Clears the target's fields, then removes every listener and drops the saved views. Calling it
   * after construction is the only valid order.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExerciseDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so any later call hits the guard above even if this one stops
    // partway.
    this.target = null;

    target.mTvEvaluateTitle = null;
    target.mTvEvaluateWrong = null;
    target.mTvEvaluateRight = null;
    target.mTvEvaluateAnalysis = null;
    target.mTvEvaluateDatika = null;
    target.mTvEvaluateCollect = null;
    target.mViewPagerEvealuate = null;
    target.mViewShade = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    tvEvaluateAnalysisView.setOnClickListener(null);
    tvEvaluateAnalysisView = null;
    tvEvaluateDatikaView.setOnClickListener(null);
    tvEvaluateDatikaView = null;
    tvEvaluateCollectView.setOnClickListener(null);
    tvEvaluateCollectView = null;
    ((ViewPager) viewPagerEvealuateView).removeOnPageChangeListener(viewPagerEvealuateOnPageChangeListener);
    // Nulled only after the listener is removed, because removal needs this stored instance;
    // clearing it first would leave the original listener on the pager.
    viewPagerEvealuateOnPageChangeListener = null;
    viewPagerEvealuateView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
