/*
 * Injects CreateGroupFragment by passing the stored CreateGroupPresenter provider to
 * MVPFragment_MembersInjector.injectMPresenter, so the presenter lands in the base fragment's
 * field. The provider is checked for null only by an assert. injectMembers throws
 * NullPointerException for a null fragment before it delegates.
 */
package com.velderen.soft.vlearn.ui.message.group.create;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateGroupFragment_MembersInjector implements MembersInjector<CreateGroupFragment> {
  private final Provider<CreateGroupPresenter> mPresenterProvider;

  public CreateGroupFragment_MembersInjector(Provider<CreateGroupPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateGroupFragment> create(
      Provider<CreateGroupPresenter> mPresenterProvider) {
    return new CreateGroupFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateGroupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
