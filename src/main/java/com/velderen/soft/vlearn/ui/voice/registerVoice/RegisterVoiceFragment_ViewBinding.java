/*
 * Sets the register screen's toolbar field and routes taps on the start button to startRegister
 * through a debouncing listener, which drops rapid repeat taps. unbind clears the field, detaches
 * the listener and may be called only once.
 */
package com.velderen.soft.vlearn.ui.voice.registerVoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class RegisterVoiceFragment_ViewBinding implements Unbinder {
  private RegisterVoiceFragment target;

  private View btStartView;

  @UiThread
  public RegisterVoiceFragment_ViewBinding(final RegisterVoiceFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.bt_start, "method 'startRegister'");
    // The button is kept so unbind can detach its listener; otherwise the view would keep calling
    // into a fragment whose binding is gone.
    btStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterVoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    btStartView.setOnClickListener(null);
    btStartView = null;
  }
}
