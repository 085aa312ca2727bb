/*
 * Sets the presenter field on an ExamRecordFragment instance. It delegates to the MVP fragment
 * base injector, which takes the presenter from the held provider, so each injection can receive
 * whatever instance that provider supplies.
 */
package com.velderen.soft.vlearn.ui.evaluation.record;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamRecordFragment_MembersInjector implements MembersInjector<ExamRecordFragment> {
  private final Provider<ExamRecordPresenter> mPresenterProvider;

  public ExamRecordFragment_MembersInjector(Provider<ExamRecordPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExamRecordFragment> create(
      Provider<ExamRecordPresenter> mPresenterProvider) {
    return new ExamRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExamRecordFragment instance) {
    // A null target fails at once with a clear message, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
