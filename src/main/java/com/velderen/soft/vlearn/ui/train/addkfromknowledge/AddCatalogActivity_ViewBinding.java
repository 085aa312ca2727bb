/*
 * Binds the catalog activity's toolbar into its field, and clears it on unbind.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class AddCatalogActivity_ViewBinding implements Unbinder {
  private AddCatalogActivity target;

  @UiThread
  public AddCatalogActivity_ViewBinding(AddCatalogActivity target) {
    // With no root given, lookups start at the window's decor view, so the whole activity layout
    // is searched; the content view must be set before this runs or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCatalogActivity_ViewBinding(AddCatalogActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCatalogActivity target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
