/*
 * Creates TrainEmployeeDetailPresenter objects. get() builds one from the TrainApi provider's
 * current value, then runs the members injector over it before returning it. create is a static
 * shorthand for the constructor with the same two arguments. The constructor's null checks are
 * asserts, so they run only when Java assertions are enabled.
 */
package com.velderen.soft.vlearn.ui.train.employeedetail;

import com.velderen.soft.vlearn.api.train.TrainApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TrainEmployeeDetailPresenter_Factory implements Factory<TrainEmployeeDetailPresenter> {
  private final MembersInjector<TrainEmployeeDetailPresenter> trainEmployeeDetailPresenterMembersInjector;

  private final Provider<TrainApi> apiProvider;

  public TrainEmployeeDetailPresenter_Factory(
      MembersInjector<TrainEmployeeDetailPresenter> trainEmployeeDetailPresenterMembersInjector,
      Provider<TrainApi> apiProvider) {
    assert trainEmployeeDetailPresenterMembersInjector != null;
    this.trainEmployeeDetailPresenterMembersInjector = trainEmployeeDetailPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TrainEmployeeDetailPresenter get() {
    return MembersInjectors.injectMembers(
        trainEmployeeDetailPresenterMembersInjector,
        new TrainEmployeeDetailPresenter(apiProvider.get()));
  }

  public static Factory<TrainEmployeeDetailPresenter> create(
      MembersInjector<TrainEmployeeDetailPresenter> trainEmployeeDetailPresenterMembersInjector,
      Provider<TrainApi> apiProvider) {
    return new TrainEmployeeDetailPresenter_Factory(trainEmployeeDetailPresenterMembersInjector, apiProvider);
  }
}
