/*
 * Dagger members injector for the fragment: it holds a presenter provider and, on injection, hands
 * the fragment and provider to the base fragment's injector, which fills the presenter field.
 */
package com.velderen.soft.vlearn.ui.work.myworkdetail;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWorkDetailFragment_MembersInjector implements MembersInjector<MyWorkDetailFragment> {
  private final Provider<MyWorkDetaiPresenter> mPresenterProvider;

  public MyWorkDetailFragment_MembersInjector(Provider<MyWorkDetaiPresenter> mPresenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails later.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyWorkDetailFragment> create(
      Provider<MyWorkDetaiPresenter> mPresenterProvider) {
    return new MyWorkDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyWorkDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the base class injector because the presenter field is declared in the base
    // fragment.
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
