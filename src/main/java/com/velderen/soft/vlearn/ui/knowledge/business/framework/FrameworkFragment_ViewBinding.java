/*
 * Binds a fragment's toolbar, tab layout and view pager by looking up their ids in a source view
 * and storing them in the fragment's fields. The binding keeps the fragment until unbind, which
 * clears the three fields and the stored reference.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.framework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class FrameworkFragment_ViewBinding implements Unbinder {
  private FrameworkFragment target;

  @UiThread
  public FrameworkFragment_ViewBinding(FrameworkFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type stops the binding at once, not later with a null
    // field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabKnowledge = Utils.findRequiredViewAsType(source, R.id.tab_knowledge_business, "field 'mTabKnowledge'", TabLayout.class);
    target.mViewPagerBusiness = Utils.findRequiredViewAsType(source, R.id.view_pager_business, "field 'mViewPagerBusiness'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrameworkFragment target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so the binding no longer holds the fragment.
    this.target = null;

    target.mToolbar = null;
    target.mTabKnowledge = null;
    target.mViewPagerBusiness = null;
  }
}
