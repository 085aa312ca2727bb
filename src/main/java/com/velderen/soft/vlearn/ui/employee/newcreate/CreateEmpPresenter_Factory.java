/*
 * Builds CreateEmpPresenter instances for dependency injection. The constructor stores a members
 * injector and one provider for each of the employee, upload and login APIs, asserting each is
 * non-null. get() creates a new presenter from fresh provider values and then passes it through
 * the members injector before returning it. The static create method is the usual way to obtain
 * the factory.
 */
package com.velderen.soft.vlearn.ui.employee.newcreate;

import com.velderen.soft.vlearn.api.employee.EmployeeApi;
import com.velderen.soft.vlearn.api.upload.UploadApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateEmpPresenter_Factory implements Factory<CreateEmpPresenter> {
  /**
   * Applied to each new presenter after construction.
   */
  private final MembersInjector<CreateEmpPresenter> createEmpPresenterMembersInjector;

  private final Provider<EmployeeApi> employeeApiProvider;

  private final Provider<UploadApi> uploadApiProvider;

  private final Provider<com.velderen.soft.vlearn.api.login.LoginApi> loginApiProvider;

  public CreateEmpPresenter_Factory(
      MembersInjector<CreateEmpPresenter> createEmpPresenterMembersInjector,
      Provider<EmployeeApi> employeeApiProvider,
      Provider<UploadApi> uploadApiProvider,
      Provider<com.velderen.soft.vlearn.api.login.LoginApi> loginApiProvider) {
    assert createEmpPresenterMembersInjector != null;
    this.createEmpPresenterMembersInjector = createEmpPresenterMembersInjector;
    assert employeeApiProvider != null;
    this.employeeApiProvider = employeeApiProvider;
    assert uploadApiProvider != null;
    this.uploadApiProvider = uploadApiProvider;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public CreateEmpPresenter get() {
    // Each call builds a new presenter; the providers are queried in constructor order, employee,
    // upload, then login.
    return MembersInjectors.injectMembers(
        createEmpPresenterMembersInjector,
        new CreateEmpPresenter(
            employeeApiProvider.get(), uploadApiProvider.get(), loginApiProvider.get()));
  }

  public static Factory<CreateEmpPresenter> create(
      MembersInjector<CreateEmpPresenter> createEmpPresenterMembersInjector,
      Provider<EmployeeApi> employeeApiProvider,
      Provider<UploadApi> uploadApiProvider,
      Provider<com.velderen.soft.vlearn.api.login.LoginApi> loginApiProvider) {
    return new CreateEmpPresenter_Factory(
        createEmpPresenterMembersInjector, employeeApiProvider, uploadApiProvider, loginApiProvider);
  }
}
