/*
 * Hands a MyWorkPresenter to a MyWorkListFragment. The Provider given to the constructor or to
 * create is passed, together with the fragment, to MVPFragment_MembersInjector.injectMPresenter
 * each time injectMembers runs.
 */
package com.velderen.soft.vlearn.ui.work.mywork;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWorkListFragment_MembersInjector
    implements MembersInjector<MyWorkListFragment> {
  private final Provider<MyWorkPresenter> mPresenterProvider;

  public MyWorkListFragment_MembersInjector(Provider<MyWorkPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyWorkListFragment> create(
      Provider<MyWorkPresenter> mPresenterProvider) {
    return new MyWorkListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyWorkListFragment instance) {
    // A null fragment is rejected with an explicit message before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
