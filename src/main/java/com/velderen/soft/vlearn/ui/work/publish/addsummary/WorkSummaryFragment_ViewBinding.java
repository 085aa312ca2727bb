/*
 * Binds the summary form's two lists, content editor and toolbar to the fragment, and forwards
 * each text change in the editor to onContentTextChange. Only onTextChanged is forwarded; the
 * before and after callbacks are left empty. unbind clears the four fields, removes the watcher
 * and may run only once.
 */
package com.velderen.soft.vlearn.ui.work.publish.addsummary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class WorkSummaryFragment_ViewBinding implements Unbinder {
  private WorkSummaryFragment target;

  private View etWorkContentView;

  /**
   * Kept because removing a TextWatcher needs the same instance that was added.
   */
  private TextWatcher etWorkContentTextWatcher;

  @UiThread
  public WorkSummaryFragment_ViewBinding(final WorkSummaryFragment target, View source) {
    this.target = target;

    View view;
    target.mLvSelectType = Utils.findRequiredViewAsType(source, R.id.lv_select_type, "field 'mLvSelectType'", RecyclerView.class);
    target.mLvAccessory = Utils.findRequiredViewAsType(source, R.id.lv_accessory, "field 'mLvAccessory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_work_content, "field 'mEtWorkContent' and method 'onContentTextChange'");
    // castView confirms the view is an EditText; the same view is also kept untyped for unbind.
    target.mEtWorkContent = Utils.castView(view, R.id.et_work_content, "field 'mEtWorkContent'", EditText.class);
    etWorkContentView = view;
    etWorkContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // p0 is the editor's whole current text, not only the changed part.
        target.onContentTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etWorkContentTextWatcher);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvSelectType = null;
    target.mLvAccessory = null;
    target.mEtWorkContent = null;
    target.mToolbar = null;

    ((TextView) etWorkContentView).removeTextChangedListener(etWorkContentTextWatcher);
    // Dropped only after the removal above, since the watcher instance is needed to detach it.
    etWorkContentTextWatcher = null;
    etWorkContentView = null;
  }
}
