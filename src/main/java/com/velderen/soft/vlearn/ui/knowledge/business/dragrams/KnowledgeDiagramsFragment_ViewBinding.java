/*
 * ButterKnife binding that looks up the fragment's five annotated views in the inflated layout,
 * assigns them to its fields and sets those fields back to null on unbind.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.dragrams;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class KnowledgeDiagramsFragment_ViewBinding implements Unbinder {
  private KnowledgeDiagramsFragment target;

  @UiThread
  public KnowledgeDiagramsFragment_ViewBinding(KnowledgeDiagramsFragment target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if an id is missing from the layout or the
    // view has the wrong type, and the quoted field name appears in the message.
    target.mLvDiagramsLeft = Utils.findRequiredViewAsType(source, R.id.lv_diagrams_left, "field 'mLvDiagramsLeft'", RecyclerView.class);
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mLvDiagramsRight = Utils.findRequiredViewAsType(source, R.id.lv_diagrams_right, "field 'mLvDiagramsRight'", RecyclerView.class);
    target.mIsOnlyOne = Utils.findRequiredView(source, R.id.view_is_only_one, "field 'mIsOnlyOne'");
    target.mCenterView = Utils.findRequiredView(source, R.id.view_center_line, "field 'mCenterView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeDiagramsFragment target = this.target;
    // Unbinding works only once: target is cleared first, so a second call throws
    // IllegalStateException. After it, the fragment's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvDiagramsLeft = null;
    target.mTvCenterTitle = null;
    target.mLvDiagramsRight = null;
    target.mIsOnlyOne = null;
    target.mCenterView = null;
  }
}
