/*
 * Injects the search fragment's presenter: create builds an injector around a presenter provider,
 * and injectMembers hands that provider to the base MVP fragment's injector.
 */
package com.velderen.soft.vlearn.ui.search;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchPresenter> mPresenterProvider;

  public SearchFragment_MembersInjector(Provider<SearchPresenter> mPresenterProvider) {
    // A Java assert runs only when assertions are enabled, so a null provider is not always
    // rejected here.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<SearchPresenter> mPresenterProvider) {
    return new SearchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not a presenter built here.
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
