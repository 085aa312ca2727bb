/*
 * Supplies a SkillDetailFragment with its presenter by handing the fragment, together with the
 * provider given at construction, to injectMPresenter in MVPFragment_MembersInjector.
 */
package com.velderen.soft.vlearn.ui.knowledge.skillevaluate.skilldetail;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkillDetailFragment_MembersInjector implements MembersInjector<SkillDetailFragment> {
  private final Provider<SkillDetailPresenter> mPresenterProvider;

  public SkillDetailFragment_MembersInjector(Provider<SkillDetailPresenter> mPresenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SkillDetailFragment> create(
      Provider<SkillDetailPresenter> mPresenterProvider) {
    return new SkillDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SkillDetailFragment instance) {
    // A null fragment is rejected with a NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
