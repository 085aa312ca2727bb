/*
 * Finds the holder's type icon in the item view and stores it in the holder's mIvType field.
 * Unbind clears that field and the held target, so a second unbind call throws.
 */
package com.velderen.soft.vlearn.ui.work.publish.addsummary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class WorkAccessoryAdapter$TypeViewHolder_ViewBinding implements Unbinder {
  private WorkAccessoryAdapter.TypeViewHolder target;

  @UiThread
  public WorkAccessoryAdapter$TypeViewHolder_ViewBinding(WorkAccessoryAdapter.TypeViewHolder target,
      View source) {
    this.target = target;

    // Fails at once if iv_type is missing from the layout or is not an ImageView.
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkAccessoryAdapter.TypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvType = null;
  }
}
