/*
 * Fills a WorkSummaryFragment's presenter field from the held Provider, handing the actual
 * assignment to MVPFragment_MembersInjector. The static create method is the entry point that
 * wraps a provider, and injecting into a null fragment throws NullPointerException.
 */
package com.velderen.soft.vlearn.ui.work.publish.addsummary;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSummaryFragment_MembersInjector implements
    MembersInjector<WorkSummaryFragment> {
  private final Provider<WorkSummaryPresenter> mPresenterProvider;

  public WorkSummaryFragment_MembersInjector(Provider<WorkSummaryPresenter> mPresenterProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSummaryFragment> create(
      Provider<WorkSummaryPresenter> mPresenterProvider) {
    return new WorkSummaryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSummaryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
