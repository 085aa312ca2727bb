/*
 * Dagger member injector for the fragment: it keeps a presenter provider and, when injectMembers
 * runs, hands the instance to the base MVP fragment's injector to fill the presenter field.
 */
package com.velderen.soft.vlearn.ui.message.group.detail;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupDetailFragment_MembersInjector
    implements MembersInjector<GroupDetailFragment> {
  private final Provider<GroupDetailPresenter> mPresenterProvider;

  public GroupDetailFragment_MembersInjector(Provider<GroupDetailPresenter> mPresenterProvider) {
    // Java asserts run only when assertions are enabled, so a null provider is not rejected
    // otherwise.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupDetailFragment> create(
      Provider<GroupDetailPresenter> mPresenterProvider) {
    return new GroupDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupDetailFragment instance) {
    // A null instance fails immediately with a clear message instead of deep inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
