/*
 * Dagger factory that supplies the BaseApplication by calling AppModule.provideApplication on each
 * get, with no caching here. A null result throws a NullPointerException.
 */
package com.velderen.soft.vlearn.di.module;

import com.velderen.soft.vlearn.common.base.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory implements Factory<BaseApplication> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseApplication get() {
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point; the same as calling the constructor.
   */
  public static Factory<BaseApplication> create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }
}
