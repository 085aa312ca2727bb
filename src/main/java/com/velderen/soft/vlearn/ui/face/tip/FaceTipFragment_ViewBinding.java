/*
 * Connects FaceTipFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the fragment, then wires text changes in the
 * phone field and clicks on the clear icon and start button to the fragment's handlers. unbind
 * undoes all of this once: it nulls the fragment's fields and detaches the listeners, and a second
 * call throws.
 */
package com.velderen.soft.vlearn.ui.face.tip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class FaceTipFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private FaceTipFragment target;

  /**
   * Views that got listeners are kept, so unbind can later detach the same watcher and click
   * listeners from them.
   */
  private View etMobileView;
  private TextWatcher etMobileTextWatcher;
  private View ivClearView;
  private View btStartView;

  @UiThread
  public FaceTipFragment_ViewBinding(final FaceTipFragment target, View source) {
    this.target = target;

    View view;
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    view = Utils.findRequiredView(source, R.id.et_mobile, "field 'etMobile' and method 'onTextChange'");
    target.etMobile = Utils.castView(view, R.id.et_mobile, "field 'etMobile'", EditText.class);
    etMobileView = view;
    // Only onTextChanged is forwarded, which matches the TEXT_CHANGED callback declared on the
    // fragment; the before and after callbacks do nothing.
    etMobileTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChange(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etMobileTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_clear_account, "field 'ivClear' and method 'clearText'");
    target.ivClear = Utils.castView(view, R.id.iv_clear_account, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // DebouncingOnClickListener drops clicks that follow one another in quick succession, so a
    // fast double tap clears the field once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearText();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_start, "field 'btStart' and method 'start'");
    target.btStart = Utils.castView(view, R.id.bt_start, "field 'btStart'", Button.class);
    btStartView = view;
    // The same debouncing keeps a double tap from calling start twice and launching two
    // verification screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    target.ivMainTitle = Utils.findRequiredViewAsType(source, R.id.iv_main_title, "field 'ivMainTitle'", ImageView.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceTipFragment target = this.target;
    // A second call finds target already null and throws, rather than touching listeners that were
    // removed before.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no references to these views.
    target.llMobile = null;
    target.divider = null;
    target.etMobile = null;
    target.ivClear = null;
    target.btStart = null;
    target.ivMainTitle = null;
    target.tvMainTitle = null;
    target.toolbar = null;
    target.toolbarDivider = null;
    target.tvTips = null;

    ((TextView) etMobileView).removeTextChangedListener(etMobileTextWatcher);
    etMobileTextWatcher = null;
    etMobileView = null;
    // Listeners are also removed from the kept views; otherwise the views could still call back
    // into the fragment.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    btStartView.setOnClickListener(null);
    btStartView = null;
  }
}
