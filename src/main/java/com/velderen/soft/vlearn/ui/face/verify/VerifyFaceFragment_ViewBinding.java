/*
 * Binds VerifyFaceFragment's views from an inflated layout and wires the start button to
 * takePicture, then undoes it in unbind. The constructor looks up each view by id and fails if one
 * is missing or of the wrong type. unbind nulls the fields, removes the click listener, and may
 * run only once per binding.
 */
package com.velderen.soft.vlearn.ui.face.verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class VerifyFaceFragment_ViewBinding implements Unbinder {
  private VerifyFaceFragment target;

  /**
   * Kept so unbind can remove the listener it installed on the button.
   */
  private View btStartView;

  @UiThread
  public VerifyFaceFragment_ViewBinding(final VerifyFaceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the field name, if the id is absent or the view has
    // another class.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", FrameLayout.class);
    target.ivMainTitle = Utils.findRequiredViewAsType(source, R.id.iv_main_title, "field 'ivMainTitle'", ImageView.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
    View view;
    // One lookup serves both the btStart field and the takePicture click handler.
    view = Utils.findRequiredView(source, R.id.bt_start, "field 'btStart' and method 'takePicture'");
    target.btStart = Utils.castView(view, R.id.bt_start, "field 'btStart'", Button.class);
    btStartView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the first one is
    // handled, so one tap starts one capture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePicture();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyFaceFragment target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.ivMainTitle = null;
    target.tvMainTitle = null;
    target.toolbar = null;
    target.toolbarDivider = null;
    target.btStart = null;

    // The listener is cleared so the button no longer refers to the fragment through the handler.
    btStartView.setOnClickListener(null);
    btStartView = null;
  }
}
