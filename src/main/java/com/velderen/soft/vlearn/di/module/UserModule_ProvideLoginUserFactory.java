/*
 * Supplies UserLoginInfo by taking a UserLoginManager from its provider and passing it to
 * UserModule.provideLoginUser on each get(). The result is checked for null, so if the manager
 * reports no current login user, get() throws NullPointerException instead of returning null.
 */
package com.velderen.soft.vlearn.di.module;

import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.model.user.UserLoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideLoginUserFactory
    implements Factory<UserLoginInfo> {
  private final UserModule module;

  /**
   * Resolved per call, so get() sees whichever manager the provider hands out at that moment.
   */
  private final Provider<UserLoginManager> loginManagerProvider;

  public UserModule_ProvideLoginUserFactory(
      UserModule module, Provider<UserLoginManager> loginManagerProvider) {  
    assert module != null;
    this.module = module;
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
  }

  @SuppressWarnings("null")
  @Override
  public UserLoginInfo get() {  
    return Preconditions.checkNotNull(
        module.provideLoginUser(loginManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserLoginInfo> create(
      UserModule module, Provider<UserLoginManager> loginManagerProvider) {  
    return new UserModule_ProvideLoginUserFactory(module, loginManagerProvider);
  }
}
