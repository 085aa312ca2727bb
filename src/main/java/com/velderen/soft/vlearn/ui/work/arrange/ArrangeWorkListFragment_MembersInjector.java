/*
 * Supplies ArrangeWorkListFragment's presenter through Dagger: it holds a provider for
 * ArrangeWorkPresenter, and injectMembers hands the fragment and that provider to the base
 * fragment injector, which sets the presenter field.
 */
package com.velderen.soft.vlearn.ui.work.arrange;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArrangeWorkListFragment_MembersInjector
    implements MembersInjector<ArrangeWorkListFragment> {
  private final Provider<ArrangeWorkPresenter> mPresenterProvider;

  public ArrangeWorkListFragment_MembersInjector(
      Provider<ArrangeWorkPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArrangeWorkListFragment> create(
      Provider<ArrangeWorkPresenter> mPresenterProvider) {
    return new ArrangeWorkListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ArrangeWorkListFragment instance) {
    // A null target is rejected up front with a NullPointerException rather than failing inside
    // the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(
        instance, mPresenterProvider);
  }
}
