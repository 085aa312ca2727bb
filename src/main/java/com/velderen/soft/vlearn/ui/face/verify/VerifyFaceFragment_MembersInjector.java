/*
 * Fills VerifyFaceFragment's injected fields for Dagger. injectMembers sets mPresenter through
 * MVPFragment's injector and userLoginManager straight from its provider, asking both providers
 * again on each call; a null instance throws NullPointerException.
 */
package com.velderen.soft.vlearn.ui.face.verify;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;
import com.velderen.soft.vlearn.model.user.UserLoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyFaceFragment_MembersInjector
    implements MembersInjector<VerifyFaceFragment> {
  private final Provider<VerifyFacePresenter> mPresenterProvider;

  private final Provider<UserLoginManager> userLoginManagerProvider;

  public VerifyFaceFragment_MembersInjector(
      Provider<VerifyFacePresenter> mPresenterProvider,
      Provider<UserLoginManager> userLoginManagerProvider) {
    // Asserts only run when assertions are enabled; otherwise a null provider shows up later as a
    // NullPointerException inside injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert userLoginManagerProvider != null;
    this.userLoginManagerProvider = userLoginManagerProvider;
  }

  public static MembersInjector<VerifyFaceFragment> create(
      Provider<VerifyFacePresenter> mPresenterProvider,
      Provider<UserLoginManager> userLoginManagerProvider) {
    return new VerifyFaceFragment_MembersInjector(mPresenterProvider, userLoginManagerProvider);
  }

  @Override
  public void injectMembers(VerifyFaceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // get is called on every injection, so whether the instance is shared depends on the
    // provider's binding.
    instance.userLoginManager = userLoginManagerProvider.get();
  }

  /**
   * Sets only userLoginManager, leaving mPresenter untouched.
   */
  public static void injectUserLoginManager(
      VerifyFaceFragment instance, Provider<UserLoginManager> userLoginManagerProvider) {
    instance.userLoginManager = userLoginManagerProvider.get();
  }
}
