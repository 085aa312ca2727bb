/*
 * Adapts UserModule.provideLoginInfo into a Factory of UserLoginManager, calling the module on
 * each get() and throwing NullPointerException if it returns null.
 */
package com.velderen.soft.vlearn.di.module;

import com.velderen.soft.vlearn.model.user.UserLoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideLoginInfoFactory
    implements Factory<UserLoginManager> {
  private final UserModule module;

  public UserModule_ProvideLoginInfoFactory(UserModule module) {  
    assert module != null;
    this.module = module;
  }

  @SuppressWarnings("null")
  @Override
  public UserLoginManager get() {  
    // This class keeps no instance, so each get() calls provideLoginInfo again.
    return Preconditions.checkNotNull(
        module.provideLoginInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserLoginManager> create(UserModule module) {  
    return new UserModule_ProvideLoginInfoFactory(module);
  }
}
