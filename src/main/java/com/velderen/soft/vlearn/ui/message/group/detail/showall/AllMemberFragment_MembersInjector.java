/*
 * Provides AllMemberFragment's DaoSession when the fragment calls
 * getFragmentComponent().inject(this). The constructor keeps the provider, and injectMembers
 * writes provider.get() straight into the fragment's package-private field. The static
 * injectMDaoSession does the same for one field without needing an injector instance.
 */
package com.velderen.soft.vlearn.ui.message.group.detail.showall;

import com.velderen.soft.vlearn.model.message.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllMemberFragment_MembersInjector implements MembersInjector<AllMemberFragment> {
  private final Provider<DaoSession> mDaoSessionProvider;

  public AllMemberFragment_MembersInjector(Provider<DaoSession> mDaoSessionProvider) {
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<AllMemberFragment> create(
      Provider<DaoSession> mDaoSessionProvider) {
    return new AllMemberFragment_MembersInjector(mDaoSessionProvider);
  }

  @Override
  public void injectMembers(AllMemberFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call, so whether each fragment shares one session depends
    // on the provider's scope.
    instance.mDaoSession = mDaoSessionProvider.get();
  }

  public static void injectMDaoSession(
      AllMemberFragment instance, Provider<DaoSession> mDaoSessionProvider) {
    instance.mDaoSession = mDaoSessionProvider.get();
  }
}
