/*
 * Supplies a WorkDetailFragment's presenter during injection. Each injectMembers call passes this
 * injector's presenter provider to MVPFragment_MembersInjector.injectMPresenter for the given
 * fragment.
 */
package com.velderen.soft.vlearn.ui.work.workdetail;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkDetailFragment_MembersInjector
    implements MembersInjector<WorkDetailFragment> {
  private final Provider<WorkDetailPresenter> mPresenterProvider;

  public WorkDetailFragment_MembersInjector(
      Provider<WorkDetailPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkDetailFragment> create(
      Provider<WorkDetailPresenter> mPresenterProvider) {
    return new WorkDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkDetailFragment instance) {
    // A null fragment is rejected with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
