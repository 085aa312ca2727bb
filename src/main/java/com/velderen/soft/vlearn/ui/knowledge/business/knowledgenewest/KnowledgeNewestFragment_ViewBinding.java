/*
 * Attaches the fragment's single list view by id with ButterKnife and detaches it on unbind; a
 * missing or mistyped lv_knowledge_collect view makes the constructor throw, and a second unbind
 * throws IllegalStateException because the first one cleared target.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.knowledgenewest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;

public class KnowledgeNewestFragment_ViewBinding implements Unbinder {
  private KnowledgeNewestFragment target;

  @UiThread
  public KnowledgeNewestFragment_ViewBinding(KnowledgeNewestFragment target, View source) {
    this.target = target;

    target.mLvKnowledgeCollect = Utils.findRequiredViewAsType(source, R.id.lv_knowledge_collect, "field 'mLvKnowledgeCollect'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeNewestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvKnowledgeCollect = null;
  }
}
