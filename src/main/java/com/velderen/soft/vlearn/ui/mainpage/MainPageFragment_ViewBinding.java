/*
 * Connects MainPageFragment to the views of its inflated layout and routes their clicks back into
 * it, using ButterKnife. The constructor looks up every view by id from source and stores each in
 * the matching field of target. It also attaches click listeners that call onTitleBarEvent,
 * onBtnClick or showNewFollowKnowledge. Views that carry a listener are also kept here so unbind
 * can detach the listeners later. The constructor must run on the UI thread before the fragment
 * reads its view fields, and unbind may be called only once, after which those fields are null
 * again.
 */
package com.velderen.soft.vlearn.ui.mainpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.youth.banner.Banner;

public class MainPageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private MainPageFragment target;

  /**
   * Each view below holds one click listener and is kept only so unbind can remove it. iv_qrcode
   * has no field on target, so viewIvQrcode is the only reference to that view.
   */
  private View viewLlySearchMain;
  private View viewIvNotification;
  private View viewLlyNotify;
  private View viewLlyTitleEmployee;
  private View viewLlyTitleRecommend;
  private View viewLlyTitleNew;
  private View viewLlyTitleHot;
  private View viewIvQrcode;

  @UiThread
  public MainPageFragment_ViewBinding(final MainPageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the description string, if the id is missing from
    // source or the view is not of the given class. A layout change therefore fails here rather
    // than as a later null field.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // A view that needs both a field and a listener is looked up once as a plain View and then
    // cast. The same object is stored in the field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.lly_search_main, "field 'mLlySearchMain' and method 'onTitleBarEvent'");
    target.mLlySearchMain = Utils.castView(view, R.id.lly_search_main, "field 'mLlySearchMain'", LinearLayout.class);
    viewLlySearchMain = view;
    // DebouncingOnClickListener drops clicks that follow too soon after another, so a double tap
    // triggers onTitleBarEvent once. The handler receives the clicked view, its only way to tell
    // the search bar, notification icon and QR code icon apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleBarEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'mIvNotification' and method 'onTitleBarEvent'");
    target.mIvNotification = Utils.castView(view, R.id.iv_notification, "field 'mIvNotification'", ImageView.class);
    viewIvNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleBarEvent(p0);
      }
    });
    target.mRcvModule = Utils.findRequiredViewAsType(source, R.id.rcv_module, "field 'mRcvModule'", RecyclerView.class);
    target.mIvNotify = Utils.findRequiredViewAsType(source, R.id.iv_notify, "field 'mIvNotify'", ImageView.class);
    target.mTvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'mTvNotify'", TextView.class);
    // The notify row's click calls showNewFollowKnowledge without passing the view, unlike the
    // title-bar and section-title listeners.
    view = Utils.findRequiredView(source, R.id.lly_notify, "field 'mLlyNotifyRcvModule' and method 'showNewFollowKnowledge'");
    target.mLlyNotifyRcvModule = Utils.castView(view, R.id.lly_notify, "field 'mLlyNotifyRcvModule'", LinearLayout.class);
    viewLlyNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNewFollowKnowledge();
      }
    });
    target.mTvEmpSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_emp_see_more, "field 'mTvEmpSeeMore'", TextView.class);
    // The four section title rows (employee, recommend, new, hot) all share onBtnClick, which
    // receives the clicked view as its only way to tell them apart.
    view = Utils.findRequiredView(source, R.id.lly_title_employee, "field 'mLlyTitleEmployee' and method 'onBtnClick'");
    target.mLlyTitleEmployee = Utils.castView(view, R.id.lly_title_employee, "field 'mLlyTitleEmployee'", LinearLayout.class);
    viewLlyTitleEmployee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.mRcvEmployee = Utils.findRequiredViewAsType(source, R.id.rcv_employee, "field 'mRcvEmployee'", RecyclerView.class);
    target.mTvRecommendChangeList = Utils.findRequiredViewAsType(source, R.id.tv_recommend_change_list, "field 'mTvRecommendChangeList'", TextView.class);
    // Bound as a plain View with no cast, since the field needs nothing beyond View.
    target.mVRecommendChangeList = Utils.findRequiredView(source, R.id.v_recommend_change_list, "field 'mVRecommendChangeList'");
    view = Utils.findRequiredView(source, R.id.lly_title_recommend, "field 'mLlyTitleRecommend' and method 'onBtnClick'");
    target.mLlyTitleRecommend = Utils.castView(view, R.id.lly_title_recommend, "field 'mLlyTitleRecommend'", LinearLayout.class);
    viewLlyTitleRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.mRcvRecommend = Utils.findRequiredViewAsType(source, R.id.rcv_recommend, "field 'mRcvRecommend'", RecyclerView.class);
    target.mTvNewChangeList = Utils.findRequiredViewAsType(source, R.id.tv_new_change_list, "field 'mTvNewChangeList'", TextView.class);
    target.mVNewChangeList = Utils.findRequiredView(source, R.id.v_new_change_list, "field 'mVNewChangeList'");
    view = Utils.findRequiredView(source, R.id.lly_title_new, "field 'mLlyTitleNew' and method 'onBtnClick'");
    target.mLlyTitleNew = Utils.castView(view, R.id.lly_title_new, "field 'mLlyTitleNew'", LinearLayout.class);
    viewLlyTitleNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.mRcvNew = Utils.findRequiredViewAsType(source, R.id.rcv_new, "field 'mRcvNew'", RecyclerView.class);
    target.mTvHotChangeList = Utils.findRequiredViewAsType(source, R.id.tv_hot_change_list, "field 'mTvHotChangeList'", TextView.class);
    target.mVHotChangeList = Utils.findRequiredView(source, R.id.v_hot_change_list, "field 'mVHotChangeList'");
    view = Utils.findRequiredView(source, R.id.lly_title_hot, "field 'mLlyTitleHot' and method 'onBtnClick'");
    target.mLlyTitleHot = Utils.castView(view, R.id.lly_title_hot, "field 'mLlyTitleHot'", LinearLayout.class);
    viewLlyTitleHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.mRcvHot = Utils.findRequiredViewAsType(source, R.id.rcv_hot, "field 'mRcvHot'", RecyclerView.class);
    target.mLlyScrollerRcvModule = Utils.findRequiredViewAsType(source, R.id.lly_scroller_rcv_module, "field 'mLlyScrollerRcvModule'", LinearLayout.class);
    target.mIndicatorRcvModule1 = Utils.findRequiredViewAsType(source, R.id.indicator_rcv_module1, "field 'mIndicatorRcvModule1'", ImageView.class);
    target.mIndicatorRcvModule2 = Utils.findRequiredViewAsType(source, R.id.indicator_rcv_module2, "field 'mIndicatorRcvModule2'", ImageView.class);
    // The QR code icon is looked up only to attach a listener, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "method 'onTitleBarEvent'");
    viewIvQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleBarEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be nulled first while the fields stay reachable. Nulling it
    // is what makes a repeated unbind hit the check below.
    MainPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the fragment's view references lets the old view hierarchy be garbage collected
    // once nothing else holds it, even while the fragment object itself lives on.
    target.mScrollView = null;
    target.mAppBarLayout = null;
    target.mBanner = null;
    target.mLlySearchMain = null;
    target.mIvNotification = null;
    target.mRcvModule = null;
    target.mIvNotify = null;
    target.mTvNotify = null;
    target.mLlyNotifyRcvModule = null;
    target.mTvEmpSeeMore = null;
    target.mLlyTitleEmployee = null;
    target.mRcvEmployee = null;
    target.mTvRecommendChangeList = null;
    target.mVRecommendChangeList = null;
    target.mLlyTitleRecommend = null;
    target.mRcvRecommend = null;
    target.mTvNewChangeList = null;
    target.mVNewChangeList = null;
    target.mLlyTitleNew = null;
    target.mRcvNew = null;
    target.mTvHotChangeList = null;
    target.mVHotChangeList = null;
    target.mLlyTitleHot = null;
    target.mRcvHot = null;
    target.mLlyScrollerRcvModule = null;
    target.mIndicatorRcvModule1 = null;
    target.mIndicatorRcvModule2 = null;

    // Listeners are removed because each anonymous listener captured target. Leaving them set
    // would keep the fragment reachable from these views.
    viewLlySearchMain.setOnClickListener(null);
    viewLlySearchMain = null;
    viewIvNotification.setOnClickListener(null);
    viewIvNotification = null;
    viewLlyNotify.setOnClickListener(null);
    viewLlyNotify = null;
    viewLlyTitleEmployee.setOnClickListener(null);
    viewLlyTitleEmployee = null;
    viewLlyTitleRecommend.setOnClickListener(null);
    viewLlyTitleRecommend = null;
    viewLlyTitleNew.setOnClickListener(null);
    viewLlyTitleNew = null;
    viewLlyTitleHot.setOnClickListener(null);
    viewLlyTitleHot = null;
    viewIvQrcode.setOnClickListener(null);
    viewIvQrcode = null;
  }
}
