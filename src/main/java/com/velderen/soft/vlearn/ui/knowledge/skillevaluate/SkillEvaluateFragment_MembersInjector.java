/*
 * Injects the presenter into a SkillEvaluateFragment by handing the stored provider to
 * MVPFragment_MembersInjector, which sets the mPresenter field declared on the base fragment.
 */
package com.velderen.soft.vlearn.ui.knowledge.skillevaluate;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkillEvaluateFragment_MembersInjector implements MembersInjector<SkillEvaluateFragment> {
  private final Provider<SkillEvaluatePresenter> mPresenterProvider;

  public SkillEvaluateFragment_MembersInjector(Provider<SkillEvaluatePresenter> mPresenterProvider) {
    // This check runs only when the JVM has assertions enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SkillEvaluateFragment> create(
      Provider<SkillEvaluatePresenter> mPresenterProvider) {
    return new SkillEvaluateFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SkillEvaluateFragment instance) {
    // A null fragment fails at once with NullPointerException instead of reaching the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
