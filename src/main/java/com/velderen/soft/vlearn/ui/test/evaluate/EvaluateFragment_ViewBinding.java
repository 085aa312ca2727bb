/*
 * Binds the views of an EvaluateFragment's layout into the fragment's fields and wires its click
 * and page-change callbacks, then undoes all of it in unbind. The constructor looks up each
 * required view in the source hierarchy and casts it where the field needs a concrete type. It
 * keeps every view that got a listener in a private field, so unbind can detach exactly those
 * listeners. The constructor runs first and unbind runs once after it; a second unbind throws
 * because target has already been cleared.
 */
package com.velderen.soft.vlearn.ui.test.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class EvaluateFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private EvaluateFragment target;

  private View view7f0e0149;

  private View view7f0e0151;

  /**
   * The same listener instance is kept so that unbind can remove it, because
   * removeOnPageChangeListener matches by instance.
   */
  private ViewPager.OnPageChangeListener view7f0e0151OnPageChangeListener;

  private View view7f0e0204;

  private View view7f0e0014;

  @UiThread
  public EvaluateFragment_ViewBinding(final EvaluateFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing or has the wrong type, and
    // the quoted text names the field in that error.
    target.mTvEvaluateTitle = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_title, "field 'mTvEvaluateTitle'", TextView.class);
    target.mTvEvaluateName = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_name, "field 'mTvEvaluateName'", TextView.class);
    // The view is looked up once and then used twice: it is cast into the field and it is
    // registered for the page-change callback.
    view = Utils.findRequiredView(source, R.id.view_pager_evealuate, "field 'mViewPagerEvealuate' and method 'onPageSelected'");
    target.mViewPagerEvealuate = Utils.castView(view, R.id.view_pager_evealuate, "field 'mViewPagerEvealuate'", ViewPager.class);
    view7f0e0151 = view;
    // Only onPageSelected forwards to the fragment; the scroll callbacks are left empty, so
    // scrolling produces no calls.
    view7f0e0151OnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(view7f0e0151OnPageChangeListener);
    target.mProgressBottom = Utils.findRequiredViewAsType(source, R.id.progress_bottom, "field 'mProgressBottom'", ProgressBar.class);
    target.mTvEvaluateTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_time, "field 'mTvEvaluateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_evaluate_submit, "field 'mTvEvaluateSubmit' and method 'showDialog'");
    target.mTvEvaluateSubmit = Utils.castView(view, R.id.tv_evaluate_submit, "field 'mTvEvaluateSubmit'", TextView.class);
    view7f0e0204 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one double tap does not call
    // showDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate_datika, "field 'mTvEvaluateDatika' and method 'onShowPopup'");
    target.mTvEvaluateDatika = Utils.castView(view, R.id.tv_evaluate_datika, "field 'mTvEvaluateDatika'", TextView.class);
    view7f0e0149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowPopup();
      }
    });
    // mViewShade is declared as a plain View, so no cast step is needed.
    target.mViewShade = Utils.findRequiredView(source, R.id.view_evaluate_shade, "field 'mViewShade'");
    // The back button has no field; the view is kept only so unbind can clear its click listener.
    view = Utils.findRequiredView(source, R.id.iv_evaluate_back, "method 'OnBackClick'");
    view7f0e0014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind call hits the guard
    // above.
    this.target = null;

    target.mTvEvaluateTitle = null;
    target.mTvEvaluateName = null;
    target.mViewPagerEvealuate = null;
    target.mProgressBottom = null;
    target.mTvEvaluateTime = null;
    target.mTvEvaluateSubmit = null;
    target.mTvEvaluateDatika = null;
    target.mViewShade = null;

    ((ViewPager) view7f0e0151).removeOnPageChangeListener(view7f0e0151OnPageChangeListener);
    view7f0e0151OnPageChangeListener = null;
    view7f0e0151 = null;
    view7f0e0204.setOnClickListener(null);
    view7f0e0204 = null;
    view7f0e0149.setOnClickListener(null);
    view7f0e0149 = null;
    view7f0e0014.setOnClickListener(null);
    view7f0e0014 = null;
  }
}
