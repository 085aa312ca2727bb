/*
 * Butterknife binding that finds the SwipeRecyclerView in the inflated layout, stores it in the
 * fragment, and clears it again on unbind.
 */
package com.velderen.soft.vlearn.ui.knowledge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;

public class KnowledgeSearchResultFragment_ViewBinding implements Unbinder {
  private KnowledgeSearchResultFragment target;

  @UiThread
  public KnowledgeSearchResultFragment_ViewBinding(KnowledgeSearchResultFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a SwipeRecyclerView.
    target.mLvKnowledge = Utils.findRequiredViewAsType(source, R.id.lv_knowledge_collect, "field 'mLvKnowledge'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeSearchResultFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvKnowledge = null;
  }
}
