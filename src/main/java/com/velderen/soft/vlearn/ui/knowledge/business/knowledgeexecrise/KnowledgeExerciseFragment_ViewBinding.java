/*
 * Connects the exercise fragment's view fields to views in its inflated layout with ButterKnife,
 * and later releases them. The constructor looks up eight views by id and casts each to its
 * field's type, and unbind nulls the same eight fields, so the two lists must stay in step when a
 * view is added or removed.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.knowledgeexecrise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;

public class KnowledgeExerciseFragment_ViewBinding implements Unbinder {
  private KnowledgeExerciseFragment target;

  @UiThread
  public KnowledgeExerciseFragment_ViewBinding(KnowledgeExerciseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // from source or the view has another type, so a layout change fails here rather than as a
    // later null.
    target.mLvKnowledgeCollect = Utils.findRequiredViewAsType(source, R.id.lv_knowledge_collect, "field 'mLvKnowledgeCollect'", SwipeRecyclerView.class);
    target.mFabExecriseWrong = Utils.findRequiredViewAsType(source, R.id.fab_execrise_wrong, "field 'mFabExecriseWrong'", FloatingActionButton.class);
    target.mFabExecirseRandom = Utils.findRequiredViewAsType(source, R.id.fab_execirse_random, "field 'mFabExecirseRandom'", FloatingActionButton.class);
    target.mFabExcriseNormal = Utils.findRequiredViewAsType(source, R.id.fab_excrise_normal, "field 'mFabExcriseNormal'", FloatingActionButton.class);
    target.mFabExcriseUnfinish = Utils.findRequiredViewAsType(source, R.id.fab_excrise_unfinish, "field 'mFabExcriseUnfinish'", FloatingActionButton.class);
    target.mFabExcriseFinish = Utils.findRequiredViewAsType(source, R.id.fab_excrise_finish, "field 'mFabExcriseFinish'", FloatingActionButton.class);
    target.mFabMenuTrainArrange = Utils.findRequiredViewAsType(source, R.id.fab_menu_train_arrange, "field 'mFabMenuTrainArrange'", FloatingActionMenu.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes unbind usable only once: a second call finds null and throws
    // IllegalStateException.
    KnowledgeExerciseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvKnowledgeCollect = null;
    target.mFabExecriseWrong = null;
    target.mFabExecirseRandom = null;
    target.mFabExcriseNormal = null;
    target.mFabExcriseUnfinish = null;
    target.mFabExcriseFinish = null;
    target.mFabMenuTrainArrange = null;
    target.mLayoutEmpty = null;
  }
}
