/*
 * Dagger members injector for ChartsOfTimeFragment: it holds a provider of the presenter, and
 * injectMembers hands that provider to the MVPFragment injector to set the fragment's mPresenter.
 * A null fragment is rejected with NullPointerException.
 */
package com.velderen.soft.vlearn.ui.charts.bytime;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartsOfTimeFragment_MembersInjector implements MembersInjector<ChartsOfTimeFragment> {
  private final Provider<ChartsOfTimePresenter> mPresenterProvider;

  public ChartsOfTimeFragment_MembersInjector(Provider<ChartsOfTimePresenter> mPresenterProvider) {
    // A null provider is only caught here when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChartsOfTimeFragment> create(
      Provider<ChartsOfTimePresenter> mPresenterProvider) {
    return new ChartsOfTimeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChartsOfTimeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
