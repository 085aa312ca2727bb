/*
 * Binds the verify screen's header, prompt and status views to the fragment's fields and forwards
 * every touch on the record button to the fragment's record method. Routing raw touches rather
 * than clicks lets the fragment see each MotionEvent of a gesture, such as down, move and up. The
 * button is held twice: as the typed btRecord field and as the untyped view that carries the
 * listener. unbind clears all nine fields and removes the listener.
 */
package com.velderen.soft.vlearn.ui.voice.verifyVoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class VerifyVoiceFragment_ViewBinding implements Unbinder {
  private VerifyVoiceFragment target;

  private View btRecordView;

  @UiThread
  public VerifyVoiceFragment_ViewBinding(final VerifyVoiceFragment target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no type check, unlike the other fields.
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
    target.ivMainTitle = Utils.findRequiredViewAsType(source, R.id.iv_main_title, "field 'ivMainTitle'", ImageView.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPwdText = Utils.findRequiredViewAsType(source, R.id.tv_pwd_text, "field 'tvPwdText'", TextView.class);
    target.tvTraining = Utils.findRequiredViewAsType(source, R.id.tv_training, "field 'tvTraining'", TextView.class);
    target.icVoiceState = Utils.findRequiredViewAsType(source, R.id.ic_voice_state, "field 'icVoiceState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_record, "field 'btRecord' and method 'record'");
    // castView checks that the found view really is a Button and fails naming the field otherwise.
    target.btRecord = Utils.castView(view, R.id.bt_record, "field 'btRecord'", Button.class);
    btRecordView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // When record returns true the event is consumed and the button's own touch handling is
        // skipped; false lets the button handle the event as usual.
        return target.record(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyVoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarDivider = null;
    target.ivMainTitle = null;
    target.tvMainTitle = null;
    target.llContainer = null;
    target.toolbar = null;
    target.tvPwdText = null;
    target.tvTraining = null;
    target.icVoiceState = null;
    target.btRecord = null;

    // Detached so touches after unbind no longer reach the fragment.
    btRecordView.setOnTouchListener(null);
    btRecordView = null;
  }
}
