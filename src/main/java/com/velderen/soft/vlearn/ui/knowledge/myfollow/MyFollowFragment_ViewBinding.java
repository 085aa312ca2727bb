/*
 * Binds a toolbar and a swipe list from a source view into a fragment's fields. The fragment stays
 * referenced until unbind, which clears both fields and the stored fragment.
 */
package com.velderen.soft.vlearn.ui.knowledge.myfollow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;

public class MyFollowFragment_ViewBinding implements Unbinder {
  private MyFollowFragment target;

  @UiThread
  public MyFollowFragment_ViewBinding(MyFollowFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // A missing id or a wrong view type stops the binding at once.
    target.mLvMyFollow = Utils.findRequiredViewAsType(source, R.id.lv_my_follow, "field 'mLvMyFollow'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowFragment target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLvMyFollow = null;
  }
}
