/*
 * Connects a child row's icon, title and checkbox views to the holder's fields when constructed,
 * and clears those fields again on unbind.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class AddFileExpandAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private AddFileExpandAdapter.ChildViewHolder target;

  @UiThread
  public AddFileExpandAdapter$ChildViewHolder_ViewBinding(AddFileExpandAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the row layout must contain all three views.
    target.mIvAddFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_add_file_icon, "field 'mIvAddFileIcon'", ImageView.class);
    target.mTvAddFileTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_file_title, "field 'mTvAddFileTitle'", TextView.class);
    target.mCheckAddFile = Utils.findRequiredViewAsType(source, R.id.check_add_file, "field 'mCheckAddFile'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFileExpandAdapter.ChildViewHolder target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAddFileIcon = null;
    target.mTvAddFileTitle = null;
    target.mCheckAddFile = null;
  }
}
