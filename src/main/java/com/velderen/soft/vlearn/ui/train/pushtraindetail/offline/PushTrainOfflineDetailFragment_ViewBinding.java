/*
 * Binds the views of the offline push-train detail fragment's layout into that fragment's fields
 * and wires two click handlers. unbind later undoes all of it. The constructor looks up each view
 * by id under the given root and fails, quoting the field description, if a view is missing or of
 * the wrong type. unbind clears those fields and detaches both listeners. The constructor runs
 * first, and unbind may succeed only once, because the first call leaves target null.
 */
package com.velderen.soft.vlearn.ui.train.pushtraindetail.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class PushTrainOfflineDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PushTrainOfflineDetailFragment target;

  /**
   * Kept only so unbind can detach the click listener set on the show-all icon; qrcodeView plays
   * the same role for the QR icon.
   */
  private View showAllView;
  private View qrcodeView;

  @UiThread
  public PushTrainOfflineDetailFragment_ViewBinding(final PushTrainOfflineDetailFragment target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mToolbarDivider'");
    target.mTvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'mTvDetailTitle'", TextView.class);
    target.mIvDetailIcon = Utils.findRequiredViewAsType(source, R.id.iv_detail_icon, "field 'mIvDetailIcon'", ImageView.class);
    target.mTvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'mTvDetailName'", TextView.class);
    target.mTvDetailAddr = Utils.findRequiredViewAsType(source, R.id.tv_detail_addr, "field 'mTvDetailAddr'", TextView.class);
    target.mTvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'mTvDetailTime'", TextView.class);
    target.mTvDetailLastTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_last_time, "field 'mTvDetailLastTime'", TextView.class);
    target.mTvDetailContentUnexpand = Utils.findRequiredViewAsType(source, R.id.tv_detail_content_unexpand, "field 'mTvDetailContentUnexpand'", TextView.class);
    target.mTvDetailContentExpand = Utils.findRequiredViewAsType(source, R.id.tv_detail_content_expand, "field 'mTvDetailContentExpand'", TextView.class);
    // The show-all icon is needed both as a field and as a click source, so it is found as a plain
    // View first and cast to ImageView separately.
    View view = Utils.findRequiredView(source, R.id.iv_detail_show_all, "field 'mIvDetailShowAll' and method 'setSummeryShow'");
    target.mIvDetailShowAll = Utils.castView(view, R.id.iv_detail_show_all, "field 'mIvDetailShowAll'", ImageView.class);
    showAllView = view;
    // A debouncing listener filters rapid repeated clicks, so one tap does not trigger
    // setSummeryShow several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSummeryShow();
      }
    });
    target.mRadioGroupStage = Utils.findRequiredViewAsType(source, R.id.radio_group_stage, "field 'mRadioGroupStage'", RadioGroup.class);
    target.mTabDetailType = Utils.findRequiredViewAsType(source, R.id.tab_offline_detail, "field 'mTabDetailType'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_offline_detail, "field 'mViewPager'", ViewPager.class);
    // The local view variable is reused for the QR code icon, which is bound to showQrcode the
    // same way.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'mIvQrcode' and method 'showQrcode'");
    target.mIvQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    qrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showQrcode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushTrainOfflineDetailFragment target = this.target;
    // Guards against a second unbind: the first call sets target to null, so any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the fragment no longer references these views once unbound.
    target.mToolbar = null;
    target.mToolbarDivider = null;
    target.mTvDetailTitle = null;
    target.mIvDetailIcon = null;
    target.mTvDetailName = null;
    target.mTvDetailAddr = null;
    target.mTvDetailTime = null;
    target.mTvDetailLastTime = null;
    target.mTvDetailContentUnexpand = null;
    target.mTvDetailContentExpand = null;
    target.mIvDetailShowAll = null;
    target.mRadioGroupStage = null;
    target.mTabDetailType = null;
    target.mViewPager = null;
    target.mIvQrcode = null;

    // The listeners are removed before the references are dropped, because each anonymous listener
    // captures the fragment through the final target parameter.
    showAllView.setOnClickListener(null);
    showAllView = null;
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
  }
}
