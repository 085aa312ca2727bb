/*
 * Fills an EvaluateFragment's presenter. It holds a provider of EvaluatePresenter and, on
 * injection, passes the fragment and that provider to
 * MVPFragment_MembersInjector.injectMPresenter.
 */
package com.velderen.soft.vlearn.ui.test.evaluate;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluateFragment_MembersInjector
    implements MembersInjector<EvaluateFragment> {
  private final Provider<EvaluatePresenter> mPresenterProvider;

  public EvaluateFragment_MembersInjector(Provider<EvaluatePresenter> mPresenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EvaluateFragment> create(
      Provider<EvaluatePresenter> mPresenterProvider) {
    return new EvaluateFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluateFragment instance) {
    // A null fragment is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
