/*
 * Dagger factory for DaoSession. On each get it asks applicationProvider for the application and
 * passes it to DBModule.getDaoSession, with no caching at this level. A null session throws a
 * NullPointerException.
 */
package com.velderen.soft.vlearn.di.module;

import com.velderen.soft.vlearn.common.base.BaseApplication;
import com.velderen.soft.vlearn.model.message.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBModule_GetDaoSessionFactory implements Factory<DaoSession> {
  private final DBModule module;

  /**
   * Resolved only inside get, so the application is not requested when the factory is built.
   */
  private final Provider<BaseApplication> applicationProvider;

  public DBModule_GetDaoSessionFactory(
      DBModule module, Provider<BaseApplication> applicationProvider) {
    // These asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DaoSession get() {
    return Preconditions.checkNotNull(
        module.getDaoSession(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoSession> create(
      DBModule module, Provider<BaseApplication> applicationProvider) {
    return new DBModule_GetDaoSessionFactory(module, applicationProvider);
  }
}
