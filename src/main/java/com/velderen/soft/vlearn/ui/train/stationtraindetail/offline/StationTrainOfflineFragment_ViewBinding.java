/*
 * Connects a StationTrainOfflineFragment to the views of its inflated layout and to its click
 * handlers. The constructor finds each required view by id in source and assigns it to a field of
 * the target. It also attaches a debouncing click listener to six views, and each listener
 * forwards to a method on the target. The views that carry listeners are kept in this object's own
 * fields so that unbind can detach them later. unbind clears the target's view fields and those
 * listeners, and it may run only once: a second call throws IllegalStateException.
 */
package com.velderen.soft.vlearn.ui.train.stationtraindetail.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.velderen.soft.vlearn.R;

public class StationTrainOfflineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It stays non-null until unbind runs, and unbind uses a null value here to
   * detect that it has already run.
   */
  private StationTrainOfflineFragment target;

  /**
   * Views that carry click listeners, kept only so unbind can remove them; some of them, such as
   * the show-map area, have no field on the fragment to reach them through.
   */
  private View signInView;
  private View showDetailView;
  private View showMapView;
  private View hideMapView;
  private View showLocationView;
  private View locationView;

  /**
   * Must run on the UI thread. Each findRequired call throws if its id is missing from source or
   * the view has the wrong type, and the quoted description names the field or method in that
   * error.
   */
  @UiThread
  public StationTrainOfflineFragment_ViewBinding(final StationTrainOfflineFragment target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvStationOfflineIcon = Utils.findRequiredViewAsType(source, R.id.iv_station_offline_icon, "field 'mIvStationOfflineIcon'", ImageView.class);
    target.mTvStationOfflineName = Utils.findRequiredViewAsType(source, R.id.tv_station_offline_name, "field 'mTvStationOfflineName'", TextView.class);
    target.mTvStationOfflineTime = Utils.findRequiredViewAsType(source, R.id.tv_station_offline_time, "field 'mTvStationOfflineTime'", TextView.class);
    target.mTvStationOfflineLasttime = Utils.findRequiredViewAsType(source, R.id.tv_station_offline_lasttime, "field 'mTvStationOfflineLasttime'", TextView.class);
    target.mTvStationOfflineAddr = Utils.findRequiredViewAsType(source, R.id.tv_station_offline_addr, "field 'mTvStationOfflineAddr'", TextView.class);
    target.mViewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'mViewTop'", RelativeLayout.class);
    // view_sign_in is both a field and a click target, so it is looked up once, then cast for the
    // field, and the same View gets the listener.
    View view = Utils.findRequiredView(source, R.id.view_sign_in, "field 'mViewSignIn' and method 'SignIn'");
    target.mViewSignIn = Utils.castView(view, R.id.view_sign_in, "field 'mViewSignIn'", LinearLayout.class);
    signInView = view;
    // The debouncing listener filters out rapid repeated clicks before doClick forwards the click
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SignIn();
      }
    });
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    target.mLvShowTrain = Utils.findRequiredViewAsType(source, R.id.lv_show_train, "field 'mLvShowTrain'", RecyclerView.class);
    target.mTvCurrentAddr = Utils.findRequiredViewAsType(source, R.id.tv_current_addr, "field 'mTvCurrentAddr'", TextView.class);
    target.mTvSignOn = Utils.findRequiredViewAsType(source, R.id.tv_sign_on, "field 'mTvSignOn'", TextView.class);
    target.mLayoutMap = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'mLayoutMap'", RelativeLayout.class);
    target.mTvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'mTvSignTime'", TextView.class);
    target.mTvDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'mTvDetailContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_detail_show_all, "field 'mIvDetailShowAll' and method 'showDetail'");
    target.mIvDetailShowAll = Utils.castView(view, R.id.iv_detail_show_all, "field 'mIvDetailShowAll'", ImageView.class);
    showDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDetail();
      }
    });
    target.mLayoutScroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'mLayoutScroll'", NestedScrollView.class);
    target.mLayoutTopic = Utils.findRequiredViewAsType(source, R.id.layout_topic, "field 'mLayoutTopic'", RelativeLayout.class);
    // This view has no fragment field, only a click method, so it is found without a cast and kept
    // only here.
    view = Utils.findRequiredView(source, R.id.view_show_map, "method 'showMap'");
    showMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hide_map, "method 'hideMap'");
    hideMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideMap();
      }
    });
    // Both view_show_location and iv_location call location(), so either view starts the same
    // action. Each has its own listener and field so both can be detached.
    view = Utils.findRequiredView(source, R.id.view_show_location, "method 'location'");
    showLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.location();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'location'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.location();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and then cleared before any other work, so a repeated call fails at the
    // null check instead of clearing views twice.
    StationTrainOfflineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to views of a layout that is being
    // torn down.
    target.mToolbar = null;
    target.mIvStationOfflineIcon = null;
    target.mTvStationOfflineName = null;
    target.mTvStationOfflineTime = null;
    target.mTvStationOfflineLasttime = null;
    target.mTvStationOfflineAddr = null;
    target.mViewTop = null;
    target.mViewSignIn = null;
    target.mMapview = null;
    target.mLvShowTrain = null;
    target.mTvCurrentAddr = null;
    target.mTvSignOn = null;
    target.mLayoutMap = null;
    target.mTvSignTime = null;
    target.mTvDetailContent = null;
    target.mIvDetailShowAll = null;
    target.mLayoutScroll = null;
    target.mLayoutTopic = null;

    // The anonymous listeners hold the fragment, so removing them drops the views' references back
    // to it.
    signInView.setOnClickListener(null);
    signInView = null;
    showDetailView.setOnClickListener(null);
    showDetailView = null;
    showMapView.setOnClickListener(null);
    showMapView = null;
    hideMapView.setOnClickListener(null);
    hideMapView = null;
    showLocationView.setOnClickListener(null);
    showLocationView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
