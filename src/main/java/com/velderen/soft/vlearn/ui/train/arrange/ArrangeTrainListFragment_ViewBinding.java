/*
 * Binds the fragment's view fields to views found by id in the inflated layout, and clears them
 * again on unbind. The constructor looks up each required view, casting it where a type is given,
 * and assigns it to the matching field. unbind first drops the held target, then nulls every bound
 * field.
 */
package com.velderen.soft.vlearn.ui.train.arrange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;

public class ArrangeTrainListFragment_ViewBinding implements Unbinder {
  private ArrangeTrainListFragment target;

  @UiThread
  public ArrangeTrainListFragment_ViewBinding(ArrangeTrainListFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails here instead of leaving
    // a null field.
    target.mRcvTrainArrange = Utils.findRequiredViewAsType(source, R.id.rcv_train_arrange, "field 'mRcvTrainArrange'", SwipeRecyclerView.class);
    target.mFabTrainOnline = Utils.findRequiredViewAsType(source, R.id.fab_train_online, "field 'mFabTrainOnline'", FloatingActionButton.class);
    target.mFabTrainOffline = Utils.findRequiredViewAsType(source, R.id.fab_train_offline, "field 'mFabTrainOffline'", FloatingActionButton.class);
    target.mFabMenuTrainArrange = Utils.findRequiredViewAsType(source, R.id.fab_menu_train_arrange, "field 'mFabMenuTrainArrange'", FloatingActionMenu.class);
    target.mTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'mTopLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrangeTrainListFragment target = this.target;
    // A second unbind finds the target already null and throws, so the bindings can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mRcvTrainArrange = null;
    target.mFabTrainOnline = null;
    target.mFabTrainOffline = null;
    target.mFabMenuTrainArrange = null;
    target.mTopLine = null;
  }
}
