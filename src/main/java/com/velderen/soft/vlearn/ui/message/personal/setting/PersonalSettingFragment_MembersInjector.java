/*
 * Sets PersonalSettingFragment.mDaoSession from a Provider. The constructor or create stores the
 * provider, and injectMembers calls get on it each time a fragment is injected.
 */
package com.velderen.soft.vlearn.ui.message.personal.setting;

import com.velderen.soft.vlearn.model.message.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalSettingFragment_MembersInjector
    implements MembersInjector<PersonalSettingFragment> {
  private final Provider<DaoSession> mDaoSessionProvider;

  public PersonalSettingFragment_MembersInjector(Provider<DaoSession> mDaoSessionProvider) {
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<PersonalSettingFragment> create(
      Provider<DaoSession> mDaoSessionProvider) {
    return new PersonalSettingFragment_MembersInjector(mDaoSessionProvider);
  }

  @Override
  public void injectMembers(PersonalSettingFragment instance) {
    // injectMembers rejects a null fragment with NullPointerException. The static
    // injectMDaoSession has no such check and takes its provider as an argument.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDaoSession = mDaoSessionProvider.get();
  }

  public static void injectMDaoSession(
      PersonalSettingFragment instance, Provider<DaoSession> mDaoSessionProvider) {
    instance.mDaoSession = mDaoSessionProvider.get();
  }
}
