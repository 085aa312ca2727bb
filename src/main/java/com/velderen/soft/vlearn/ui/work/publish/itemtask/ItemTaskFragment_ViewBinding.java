/*
 * Connects ItemTaskFragment to its layout by looking up the task text field and the toolbar in the
 * source view, storing them in the fragment's fields, and attaching a TextWatcher that passes
 * every text change to onTastContentChange. unbind undoes this once by nulling the fields and
 * detaching the watcher, and a second call throws.
 */
package com.velderen.soft.vlearn.ui.work.publish.itemtask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class ItemTaskFragment_ViewBinding implements Unbinder {
  private ItemTaskFragment target;

  /**
   * Kept so unbind can remove the watcher from the same view it was added to.
   */
  private View etItemTaskView;

  private TextWatcher etItemTaskTextWatcher;

  @UiThread
  public ItemTaskFragment_ViewBinding(final ItemTaskFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description names the field and
    // method that needed it for the error message.
    view = Utils.findRequiredView(source, R.id.et_item_task, "field 'mEtItemTask' and method 'onTastContentChange'");
    target.mEtItemTask = Utils.castView(view, R.id.et_item_task, "field 'mEtItemTask'", TextInputEditText.class);
    etItemTaskView = view;
    etItemTaskTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards the text, and the other two callbacks do nothing.
        target.onTastContentChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etItemTaskTextWatcher);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemTaskFragment target = this.target;
    // Nulling target here makes any later unbind fail fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtItemTask = null;
    target.mToolbar = null;

    ((TextView) etItemTaskView).removeTextChangedListener(etItemTaskTextWatcher);
    etItemTaskTextWatcher = null;
    etItemTaskView = null;
  }
}
