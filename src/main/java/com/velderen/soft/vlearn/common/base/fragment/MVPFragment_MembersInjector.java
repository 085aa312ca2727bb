/*
 * Dagger members injector that assigns an MVPFragment's presenter field from a Provider.
 * injectMembers rejects a null fragment, while the static injectMPresenter does the same
 * assignment without that check.
 */
package com.velderen.soft.vlearn.common.base.fragment;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MVPFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<MVPFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public MVPFragment_MembersInjector(Provider<T> mPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later at
    // get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<MVPFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new MVPFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(MVPFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so the provider's scope decides whether fragments
    // share one presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends BasePresenter> void injectMPresenter(
      MVPFragment<T> instance, Provider<T> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
