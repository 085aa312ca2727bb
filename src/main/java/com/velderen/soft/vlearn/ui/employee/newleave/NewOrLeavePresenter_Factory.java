/*
 * Builds a NewOrLeavePresenter on each get call. It takes an EmployeeApi from its provider and
 * passes it to the constructor, then runs the members injector on the new instance before
 * returning it. Both collaborators are fixed at construction.
 */
package com.velderen.soft.vlearn.ui.employee.newleave;

import com.velderen.soft.vlearn.api.employee.EmployeeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewOrLeavePresenter_Factory implements Factory<NewOrLeavePresenter> {
  private final MembersInjector<NewOrLeavePresenter> newOrLeavePresenterMembersInjector;

  private final Provider<EmployeeApi> employeeApiProvider;

  public NewOrLeavePresenter_Factory(
      MembersInjector<NewOrLeavePresenter> newOrLeavePresenterMembersInjector,
      Provider<EmployeeApi> employeeApiProvider) {  
    assert newOrLeavePresenterMembersInjector != null;
    this.newOrLeavePresenterMembersInjector = newOrLeavePresenterMembersInjector;
    assert employeeApiProvider != null;
    this.employeeApiProvider = employeeApiProvider;
  }

  @Override
  public NewOrLeavePresenter get() {  
    // Constructor injection runs first and member injection second, so injected fields are set
    // only after the constructor returns.
    return MembersInjectors.injectMembers(
        newOrLeavePresenterMembersInjector,
        new NewOrLeavePresenter(employeeApiProvider.get()));
  }

  public static Factory<NewOrLeavePresenter> create(
      MembersInjector<NewOrLeavePresenter> newOrLeavePresenterMembersInjector,
      Provider<EmployeeApi> employeeApiProvider) {  
    return new NewOrLeavePresenter_Factory(newOrLeavePresenterMembersInjector, employeeApiProvider);
  }
}
