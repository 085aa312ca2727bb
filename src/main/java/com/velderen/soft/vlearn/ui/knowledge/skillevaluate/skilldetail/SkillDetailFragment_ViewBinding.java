/*
 * Connects the fragment's three annotated view fields to views found by id in the given root view,
 * and clears them again on unbind.
 */
package com.velderen.soft.vlearn.ui.knowledge.skillevaluate.skilldetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.velderen.soft.vlearn.R;

public class SkillDetailFragment_ViewBinding implements Unbinder {
  private SkillDetailFragment target;

  @UiThread
  public SkillDetailFragment_ViewBinding(SkillDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so the layout must contain all three views.
    target.mLvKnowledgeSkill = Utils.findRequiredViewAsType(source, R.id.lv_knowledge_skill, "field 'mLvKnowledgeSkill'", RecyclerView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.radar_knowledge_skill, "field 'mChart'", RadarChart.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillDetailFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.mLvKnowledgeSkill = null;
    target.mChart = null;
    target.mLayoutEmpty = null;
  }
}
