/*
 * Builds EmpManagePresenter instances for Dagger: each get() call creates a new presenter from the
 * EmployeeApi that the provider supplies, then runs the members injector on it.
 */
package com.velderen.soft.vlearn.ui.employee.manage;

import com.velderen.soft.vlearn.api.employee.EmployeeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EmpManagePresenter_Factory implements Factory<EmpManagePresenter> {
  private final MembersInjector<EmpManagePresenter> empManagePresenterMembersInjector;

  private final Provider<EmployeeApi> empApiProvider;

  public EmpManagePresenter_Factory(
      MembersInjector<EmpManagePresenter> empManagePresenterMembersInjector,
      Provider<EmployeeApi> empApiProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored unchecked.
    assert empManagePresenterMembersInjector != null;
    this.empManagePresenterMembersInjector = empManagePresenterMembersInjector;
    assert empApiProvider != null;
    this.empApiProvider = empApiProvider;
  }

  @Override
  public EmpManagePresenter get() {
    // Constructor injection happens first, then field and method injection runs on the new
    // instance.
    return MembersInjectors.injectMembers(
        empManagePresenterMembersInjector, new EmpManagePresenter(empApiProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<EmpManagePresenter> create(
      MembersInjector<EmpManagePresenter> empManagePresenterMembersInjector,
      Provider<EmployeeApi> empApiProvider) {
    return new EmpManagePresenter_Factory(empManagePresenterMembersInjector, empApiProvider);
  }
}
