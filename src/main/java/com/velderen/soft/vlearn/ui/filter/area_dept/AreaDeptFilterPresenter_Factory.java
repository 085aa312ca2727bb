/*
 * Builds an AreaDeptFilterPresenter for the injection graph. get() constructs a new presenter with
 * an EmployeeApi from the api provider, runs it through the members injector, and returns it, so
 * each call yields a fresh instance.
 */
package com.velderen.soft.vlearn.ui.filter.area_dept;

import com.velderen.soft.vlearn.api.employee.EmployeeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AreaDeptFilterPresenter_Factory implements Factory<AreaDeptFilterPresenter> {
  private final MembersInjector<AreaDeptFilterPresenter> areaDeptFilterPresenterMembersInjector;
  private final Provider<EmployeeApi> apiProvider;

  public AreaDeptFilterPresenter_Factory(
      MembersInjector<AreaDeptFilterPresenter> areaDeptFilterPresenterMembersInjector,
      Provider<EmployeeApi> apiProvider) {
    // Both dependencies must be non-null. These asserts check that only when assertions are
    // enabled.
    assert areaDeptFilterPresenterMembersInjector != null;
    this.areaDeptFilterPresenterMembersInjector = areaDeptFilterPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public AreaDeptFilterPresenter get() {
    // The members injector is applied to the new presenter, and that same presenter is returned.
    return MembersInjectors.injectMembers(
        areaDeptFilterPresenterMembersInjector, new AreaDeptFilterPresenter(apiProvider.get()));
  }

  public static Factory<AreaDeptFilterPresenter> create(
      MembersInjector<AreaDeptFilterPresenter> areaDeptFilterPresenterMembersInjector,
      Provider<EmployeeApi> apiProvider) {
    return new AreaDeptFilterPresenter_Factory(areaDeptFilterPresenterMembersInjector, apiProvider);
  }
}
