/*
 * Injects the presenter into a MyFollowFragment by passing its provider to the MVP base fragment's
 * injector. The create method is the static way to build one from a provider.
 */
package com.velderen.soft.vlearn.ui.knowledge.myfollow;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFollowFragment_MembersInjector
    implements MembersInjector<MyFollowFragment> {
  private final Provider<MyFollowPresenter> mPresenterProvider;

  public MyFollowFragment_MembersInjector(Provider<MyFollowPresenter> mPresenterProvider) {
    // The assert only checks when assertions are enabled. Otherwise a null provider is stored.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFollowFragment> create(
      Provider<MyFollowPresenter> mPresenterProvider) {
    return new MyFollowFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFollowFragment instance) {
    if (instance == null) {
      // A null fragment is rejected before any field is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
