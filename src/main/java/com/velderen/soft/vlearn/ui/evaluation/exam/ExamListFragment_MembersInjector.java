/*
 * Injects ExamListFragment by passing its presenter provider to
 * MVPFragment_MembersInjector.injectMPresenter. The fragment's presenter field is therefore filled
 * the same way as in the base MVP fragment.
 */
package com.velderen.soft.vlearn.ui.evaluation.exam;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamListFragment_MembersInjector implements MembersInjector<ExamListFragment> {
  private final Provider<ExamListPresenter> mPresenterProvider;

  public ExamListFragment_MembersInjector(Provider<ExamListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExamListFragment> create(Provider<ExamListPresenter> mPresenterProvider) {
    return new ExamListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExamListFragment instance) {
    // A null instance fails at once with NullPointerException, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
