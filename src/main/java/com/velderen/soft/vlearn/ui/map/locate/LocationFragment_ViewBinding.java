/*
 * Fills LocationFragment's view fields from the inflated layout and routes clicks on the search
 * view and the relocate button to the fragment; unbind reverses both.
 */
package com.velderen.soft.vlearn.ui.map.locate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.velderen.soft.vlearn.R;

public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  /**
   * Kept so unbind can detach the search view's click listener; view2131755477 does the same for
   * the relocate button.
   */
  private View view2131755473;

  private View view2131755477;

  @UiThread
  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing, naming the quoted field in the message;
    // the AsType and castView calls also cast to the field's type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.v_search, "field 'mViewSearch' and method 'onSearchEvent'");
    target.mViewSearch = view;
    view2131755473 = view;
    // DebouncingOnClickListener drops a click that follows right after another one, so a quick
    // double tap opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchEvent(p0);
      }
    });
    target.mTvNavSearch = Utils.findRequiredViewAsType(source, R.id.tv_nav_search, "field 'mTvNavSearch'", TextView.class);
    target.mFlyMapLocation = Utils.findRequiredViewAsType(source, R.id.fly_map_location, "field 'mFlyMapLocation'", FrameLayout.class);
    target.mMvLocationSelect = Utils.findRequiredViewAsType(source, R.id.mv_location_select, "field 'mMvLocationSelect'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_relocation, "field 'mIvReLocation' and method 'onReLocation'");
    target.mIvReLocation = Utils.castView(view, R.id.iv_relocation, "field 'mIvReLocation'", ImageView.class);
    view2131755477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReLocation();
      }
    });
    target.mRcvLocationNearby = Utils.findRequiredViewAsType(source, R.id.rcv_location_nearby, "field 'mRcvLocationNearby'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationFragment target = this.target;
    // A second call throws instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is the case onLocatedSuccess checks
    // for.
    target.mToolBar = null;
    target.mViewSearch = null;
    target.mTvNavSearch = null;
    target.mFlyMapLocation = null;
    target.mMvLocationSelect = null;
    target.mIvReLocation = null;
    target.mRcvLocationNearby = null;

    // Removing the listeners stops the views from keeping the fragment reachable.
    view2131755473.setOnClickListener(null);
    view2131755473 = null;
    view2131755477.setOnClickListener(null);
    view2131755477 = null;
  }
}
