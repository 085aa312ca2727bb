/*
 * Fills GroupFragment's injected DaoSession field from a provider. The constructor and create keep
 * the provider, which is checked for null only by an assert. injectMembers throws
 * NullPointerException for a null fragment and otherwise takes a DaoSession from the provider. The
 * static injectMDaoSession sets the same field without that null check.
 */
package com.velderen.soft.vlearn.ui.message.group;

import com.velderen.soft.vlearn.model.message.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupFragment_MembersInjector implements MembersInjector<GroupFragment> {
  private final Provider<DaoSession> mDaoSessionProvider;

  public GroupFragment_MembersInjector(Provider<DaoSession> mDaoSessionProvider) {
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<GroupFragment> create(Provider<DaoSession> mDaoSessionProvider) {
    return new GroupFragment_MembersInjector(mDaoSessionProvider);
  }

  @Override
  public void injectMembers(GroupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDaoSession = mDaoSessionProvider.get();
  }

  public static void injectMDaoSession(GroupFragment instance, Provider<DaoSession> mDaoSessionProvider) {
    instance.mDaoSession = mDaoSessionProvider.get();
  }
}
