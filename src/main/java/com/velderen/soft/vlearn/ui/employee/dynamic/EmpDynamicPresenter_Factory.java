/*
 * Dagger factory for EmpDynamicPresenter. Each get() builds a new presenter from the current
 * values of the two providers, then runs the members injector on it. create is the static entry
 * point that wraps the constructor.
 */
package com.velderen.soft.vlearn.ui.employee.dynamic;

import com.velderen.soft.vlearn.api.employee.EmployeeApi;
import com.velderen.soft.vlearn.api.login.UserLoginInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EmpDynamicPresenter_Factory implements Factory<EmpDynamicPresenter> {
  private final MembersInjector<EmpDynamicPresenter> empDynamicPresenterMembersInjector;

  private final Provider<EmployeeApi> employeeApiProvider;

  private final Provider<UserLoginInfo> infoProvider;

  public EmpDynamicPresenter_Factory(
      MembersInjector<EmpDynamicPresenter> empDynamicPresenterMembersInjector,
      Provider<EmployeeApi> employeeApiProvider,
      Provider<UserLoginInfo> infoProvider) {
    // These asserts only run when the JVM has assertions enabled.
    assert empDynamicPresenterMembersInjector != null;
    this.empDynamicPresenterMembersInjector = empDynamicPresenterMembersInjector;
    assert employeeApiProvider != null;
    this.employeeApiProvider = employeeApiProvider;
    assert infoProvider != null;
    this.infoProvider = infoProvider;
  }

  @Override
  public EmpDynamicPresenter get() {
    // injectMembers returns the instance after injecting it, so the caller gets the fully injected
    // presenter.
    return MembersInjectors.injectMembers(
        empDynamicPresenterMembersInjector,
        new EmpDynamicPresenter(employeeApiProvider.get(), infoProvider.get()));
  }

  public static Factory<EmpDynamicPresenter> create(
      MembersInjector<EmpDynamicPresenter> empDynamicPresenterMembersInjector,
      Provider<EmployeeApi> employeeApiProvider,
      Provider<UserLoginInfo> infoProvider) {
    return new EmpDynamicPresenter_Factory(
        empDynamicPresenterMembersInjector, employeeApiProvider, infoProvider);
  }
}
