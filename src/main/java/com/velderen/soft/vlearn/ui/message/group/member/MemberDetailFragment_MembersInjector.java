/*
 * Provides MemberDetailFragment's EmployeeApi during getFragmentComponent().inject(this).
 * injectMembers rejects a null fragment and then sets the package-private mApi field from the
 * provider. The static injectMApi sets the same field without an injector instance.
 */
package com.velderen.soft.vlearn.ui.message.group.member;

import com.velderen.soft.vlearn.api.employee.EmployeeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberDetailFragment_MembersInjector implements MembersInjector<MemberDetailFragment> {
  private final Provider<EmployeeApi> mApiProvider;

  public MemberDetailFragment_MembersInjector(Provider<EmployeeApi> mApiProvider) {
    assert mApiProvider != null;
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<MemberDetailFragment> create(Provider<EmployeeApi> mApiProvider) {
    return new MemberDetailFragment_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(MemberDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new provider.get() is taken for each injected fragment; whether the instances are shared
    // depends on the provider's scope.
    instance.mApi = mApiProvider.get();
  }

  public static void injectMApi(MemberDetailFragment instance, Provider<EmployeeApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }
}
