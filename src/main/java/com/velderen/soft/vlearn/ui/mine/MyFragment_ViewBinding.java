/*
 * Connects MyFragment's annotated fields and click handler to views in its inflated layout: the
 * constructor looks up each view by id, casts it and assigns it to the fragment, then wires the
 * detail header to jump2Information. unbind reverses this by nulling the fields and the listener,
 * and can succeed only once per binding.
 */
package com.velderen.soft.vlearn.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View layoutMyDetailView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong type, so the layout must contain all six views.
    target.mIvMyAvator = Utils.findRequiredViewAsType(source, R.id.iv_my_avator, "field 'mIvMyAvator'", ImageView.class);
    target.mTvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'mTvMyName'", TextView.class);
    target.mTvShowEditDetail = Utils.findRequiredViewAsType(source, R.id.tv_show_edit_detail, "field 'mTvShowEditDetail'", TextView.class);
    target.mIvErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'mIvErweima'", ImageView.class);
    target.mLvMyItem = Utils.findRequiredViewAsType(source, R.id.lv_my_item, "field 'mLvMyItem'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.layout_my_detail, "method 'jump2Information'");
    layoutMyDetailView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not call
    // jump2Information twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump2Information();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMyAvator = null;
    target.mTvMyName = null;
    target.mTvShowEditDetail = null;
    target.mIvErweima = null;
    target.mLvMyItem = null;
    target.mToolbar = null;

    // Removing the listener releases the anonymous listener's hold on the fragment it captured.
    layoutMyDetailView.setOnClickListener(null);
    layoutMyDetailView = null;
  }
}
