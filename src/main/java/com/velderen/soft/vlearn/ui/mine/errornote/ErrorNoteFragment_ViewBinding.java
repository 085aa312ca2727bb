/*
 * Fills the error-note fragment's list and toolbar fields from a root view, and unbind sets them
 * back to null so the fragment stops pointing at views it no longer owns.
 */
package com.velderen.soft.vlearn.ui.mine.errornote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class ErrorNoteFragment_ViewBinding implements Unbinder {
  private ErrorNoteFragment target;

  @UiThread
  public ErrorNoteFragment_ViewBinding(ErrorNoteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is of another
    // type, so the layout must contain both views.
    target.mLvMyError = Utils.findRequiredViewAsType(source, R.id.lv_my_error, "field 'mLvMyError'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorNoteFragment target = this.target;
    // The first unbind nulls target below, so any later call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvMyError = null;
    target.mToolbar = null;
  }
}
