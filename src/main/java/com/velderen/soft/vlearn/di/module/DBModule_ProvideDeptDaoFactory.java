/*
 * Lets Dagger obtain a DeptEntityDao by calling DBModule.provideDeptDao with a session taken from
 * the session provider. The static create method builds the same factory as the constructor.
 */
package com.velderen.soft.vlearn.di.module;

import com.velderen.soft.vlearn.model.db.DeptEntityDao;
import com.velderen.soft.vlearn.model.message.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBModule_ProvideDeptDaoFactory implements Factory<DeptEntityDao> {
  private final DBModule module;

  private final Provider<DaoSession> daoSessionProvider;

  /**
   * These asserts run only when Java assertions are enabled; otherwise null arguments are stored
   * as given.
   */
  public DBModule_ProvideDeptDaoFactory(DBModule module, Provider<DaoSession> daoSessionProvider) {
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public DeptEntityDao get() {
    // The session is fetched on each call, so whether calls share it depends on that provider's
    // scope. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDeptDao(daoSessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeptEntityDao> create(
      DBModule module, Provider<DaoSession> daoSessionProvider) {
    return new DBModule_ProvideDeptDaoFactory(module, daoSessionProvider);
  }
}
