/*
 * Builds an EmployeeDetailPresenter by taking a WorkApi from its provider for the constructor,
 * then running the members injector over the new instance. Both dependencies are fixed when the
 * factory is created.
 */
package com.velderen.soft.vlearn.ui.employee.employeedetail;

import com.velderen.soft.vlearn.api.work.WorkApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EmployeeDetailPresenter_Factory implements Factory<EmployeeDetailPresenter> {
  private final MembersInjector<EmployeeDetailPresenter> employeeDetailPresenterMembersInjector;
  private final Provider<WorkApi> apiProvider;

  public EmployeeDetailPresenter_Factory(
      MembersInjector<EmployeeDetailPresenter> employeeDetailPresenterMembersInjector,
      Provider<WorkApi> apiProvider) {
    // These asserts run only when Java assertions are enabled, so a null provider otherwise gets
    // through until get() uses it.
    assert employeeDetailPresenterMembersInjector != null;
    this.employeeDetailPresenterMembersInjector = employeeDetailPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public EmployeeDetailPresenter get() {
    // Each call builds a fresh presenter, so nothing is cached at this level.
    return MembersInjectors.injectMembers(
        employeeDetailPresenterMembersInjector, new EmployeeDetailPresenter(apiProvider.get()));
  }

  public static Factory<EmployeeDetailPresenter> create(
      MembersInjector<EmployeeDetailPresenter> employeeDetailPresenterMembersInjector,
      Provider<WorkApi> apiProvider) {
    return new EmployeeDetailPresenter_Factory(employeeDetailPresenterMembersInjector, apiProvider);
  }
}
