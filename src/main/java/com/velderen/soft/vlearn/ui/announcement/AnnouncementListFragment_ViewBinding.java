/*
 * Finds the toolbar and the swipe recycler view in the fragment's root view and stores them in the
 * fragment's fields. unbind nulls those fields again, so the fragment stops holding the views.
 */
package com.velderen.soft.vlearn.ui.announcement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;

public class AnnouncementListFragment_ViewBinding implements Unbinder {
  private AnnouncementListFragment target;

  @UiThread
  public AnnouncementListFragment_ViewBinding(AnnouncementListFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScrollSwipeView = Utils.findRequiredViewAsType(source, R.id.scrollSwipeView, "field 'mScrollSwipeView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementListFragment target = this.target;
    // target also serves as the bound flag. It is cleared on the first unbind, so a second call
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mScrollSwipeView = null;
  }
}
