/*
 * Binds the fragment's swipe list view by id and clears that field again on unbind. Each binding
 * can be unbound only once.
 */
package com.velderen.soft.vlearn.ui.knowledge.mycollect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;

public class QuestionCollectFragment_ViewBinding implements Unbinder {
  private QuestionCollectFragment target;

  @UiThread
  public QuestionCollectFragment_ViewBinding(QuestionCollectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the layout lacks lv_show_question or the
    // view is not a SwipeRecyclerView.
    target.mLvShowQuestion = Utils.findRequiredViewAsType(source, R.id.lv_show_question, "field 'mLvShowQuestion'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionCollectFragment target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvShowQuestion = null;
  }
}
