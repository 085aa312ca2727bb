/*
 * Connects a MovieRecorderFragment to its inflated layout and later disconnects it. The
 * constructor finds the texture view and the record button inside the given source view, failing
 * if either is missing, and routes button clicks to startRecorder. The fragment is held until
 * unbind, which clears both fields and the listener and may run only once.
 */
package com.velderen.soft.vlearn.ui.work.publish.addsummary.mediarecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class MovieRecorderFragment_ViewBinding implements Unbinder {
  private MovieRecorderFragment target;

  /**
   * Kept here so unbind can still detach the click listener after the fragment's own button field
   * has been nulled.
   */
  private View mBtStartRecordView;

  @UiThread
  public MovieRecorderFragment_ViewBinding(final MovieRecorderFragment target, View source) {
    this.target = target;

    View view;
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.texture_media_recorder, "field 'mTextureView'", TextureView.class);
    view = Utils.findRequiredView(source, R.id.bt_start_record, "field 'mBtStartRecord' and method 'startRecorder'");
    target.mBtStartRecord = Utils.castView(view, R.id.bt_start_record, "field 'mBtStartRecord'", Button.class);
    mBtStartRecordView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a burst of
    // taps starts recording once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRecorder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieRecorderFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextureView = null;
    target.mBtStartRecord = null;

    mBtStartRecordView.setOnClickListener(null);
    mBtStartRecordView = null;
  }
}
