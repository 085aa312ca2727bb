/*
 * Binds and releases the fragment's six view fields: the constructor looks each id up in the
 * inflated root view and stores the result on the target, and unbind clears them all along with
 * its own reference to the target.
 */
package com.velderen.soft.vlearn.ui.knowledge.skillevaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class SkillEvaluateFragment_ViewBinding implements Unbinder {
  private SkillEvaluateFragment target;

  @UiThread
  public SkillEvaluateFragment_ViewBinding(SkillEvaluateFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // class, naming the field in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvSkillIcon = Utils.findRequiredViewAsType(source, R.id.iv_skill_icon, "field 'mIvSkillIcon'", ImageView.class);
    target.mTvSkillTitle = Utils.findRequiredViewAsType(source, R.id.tv_skill_title, "field 'mTvSkillTitle'", TextView.class);
    target.mTvKnowledgeSkillEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_skill_evaluate, "field 'mTvKnowledgeSkillEvaluate'", TextView.class);
    target.mTabKnowledgeSkillItem = Utils.findRequiredViewAsType(source, R.id.tab_knowledge_skill_item, "field 'mTabKnowledgeSkillItem'", TabLayout.class);
    target.mViewPagerSkill = Utils.findRequiredViewAsType(source, R.id.view_pager_skill, "field 'mViewPagerSkill'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillEvaluateFragment target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the view tree.
    target.mToolbar = null;
    target.mIvSkillIcon = null;
    target.mTvSkillTitle = null;
    target.mTvKnowledgeSkillEvaluate = null;
    target.mTabKnowledgeSkillItem = null;
    target.mViewPagerSkill = null;
  }
}
