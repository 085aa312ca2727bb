/*
 * Fills the presenter field of a ModifyPassFragment from the Provider given at construction. The
 * assignment is delegated to MVPFragment_MembersInjector.injectMPresenter, and a null fragment is
 * rejected with a NullPointerException.
 */
package com.velderen.soft.vlearn.ui.setting.modifypass;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPassFragment_MembersInjector
    implements MembersInjector<ModifyPassFragment> {
  private final Provider<ModifyPassPresenter> mPresenterProvider;

  public ModifyPassFragment_MembersInjector(
      Provider<ModifyPassPresenter> mPresenterProvider) {
    // Java assertions run only when enabled, so a null provider is not otherwise caught here.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyPassFragment> create(
      Provider<ModifyPassPresenter> mPresenterProvider) {
    return new ModifyPassFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPassFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
