/*
 * Butter Knife binding for RecordFaceFragment. The constructor looks up the toolbar, the preview
 * container and the start button in the given root view and assigns them to the fragment's fields.
 * Debounced button clicks are routed to takePicture, and unbind clears everything again.
 */
package com.velderen.soft.vlearn.ui.face.upload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class RecordFaceFragment_ViewBinding implements Unbinder {
  private RecordFaceFragment target;

  private View btStartView;

  @UiThread
  public RecordFaceFragment_ViewBinding(final RecordFaceFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", FrameLayout.class);
    // Looked up once as a plain View because the same view serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.bt_start, "field 'mBtStart' and method 'takePicture'");
    target.mBtStart = Utils.castView(view, R.id.bt_start, "field 'mBtStart'", Button.class);
    btStartView = view;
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
    RecordFaceFragment target = this.target;
    // A second unbind call throws instead of passing silently, since target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSurfaceView = null;
    target.mBtStart = null;

    // The listener is removed from the kept view so the button no longer points back to the
    // fragment.
    btStartView.setOnClickListener(null);
    btStartView = null;
  }
}
