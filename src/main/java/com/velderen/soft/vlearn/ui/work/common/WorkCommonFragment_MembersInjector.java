/*
 * Supplies a presenter to a WorkCommonFragment. It holds a Provider of the presenter type and, in
 * injectMembers, passes the fragment and that provider to
 * MVPFragment_MembersInjector.injectMPresenter.
 */
package com.velderen.soft.vlearn.ui.work.common;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkCommonFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<WorkCommonFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public WorkCommonFragment_MembersInjector(Provider<T> mPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<WorkCommonFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new WorkCommonFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkCommonFragment<T> instance) {
    // Rejects a null fragment with an explicit message before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
