/*
 * Sets a fragment's presenter field from a provider through the MVPFragment injection helper.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFileFragment_MembersInjector implements MembersInjector<AddFileFragment> {
  private final Provider<AddFilePresenter> mPresenterProvider;

  public AddFileFragment_MembersInjector(Provider<AddFilePresenter> mPresenterProvider) {
    // The provider is checked only by assert, which runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddFileFragment> create(
      Provider<AddFilePresenter> mPresenterProvider) {
    return new AddFileFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddFileFragment instance) {
    // A null fragment is rejected with an exception before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
