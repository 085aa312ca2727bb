/*
 * Injects ExamManageListFragment by handing its presenter provider to
 * MVPFragment_MembersInjector.injectMPresenter, so the presenter field is set as in the base MVP
 * fragment.
 */
package com.velderen.soft.vlearn.ui.evaluation.manage;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamManageListFragment_MembersInjector implements MembersInjector<ExamManageListFragment> {
  private final Provider<ExamManageListPresenter> mPresenterProvider;

  public ExamManageListFragment_MembersInjector(Provider<ExamManageListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExamManageListFragment> create(Provider<ExamManageListPresenter> mPresenterProvider) {
    return new ExamManageListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExamManageListFragment instance) {
    // Rejects a null fragment with NullPointerException before any presenter is created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
