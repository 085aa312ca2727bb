/*
 * Lets Dagger obtain a GroupItemDao by handing DBModule.provideGroupItemDao the session supplied
 * by the session provider. The create method returns a factory equal to one built with the
 * constructor.
 */
package com.velderen.soft.vlearn.di.module;

import com.velderen.soft.vlearn.model.message.DaoSession;
import com.velderen.soft.vlearn.model.message.GroupItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBModule_ProvideGroupItemDaoFactory implements Factory<GroupItemDao> {
  private final DBModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public DBModule_ProvideGroupItemDaoFactory(
      DBModule module, Provider<DaoSession> daoSessionProvider) {
    // These null checks apply only when Java assertions are on; without them both references are
    // stored unchecked.
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public GroupItemDao get() {
    // A fresh request goes to the session provider each time, so its scope decides whether
    // sessions are shared. A null DAO throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGroupItemDao(daoSessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupItemDao> create(
      DBModule module, Provider<DaoSession> daoSessionProvider) {
    return new DBModule_ProvideGroupItemDaoFactory(module, daoSessionProvider);
  }
}
