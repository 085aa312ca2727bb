/*
 * Builds a StationTrainDetailPresenter for injection: each get call creates a new presenter from
 * apiProvider.get() and then runs the members injector on it before returning it.
 */
package com.velderen.soft.vlearn.ui.train.stationtraindetail;

import com.velderen.soft.vlearn.api.train.TrainApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StationTrainDetailPresenter_Factory implements Factory<StationTrainDetailPresenter> {
  private final MembersInjector<StationTrainDetailPresenter> stationTrainDetailPresenterMembersInjector;
  private final Provider<TrainApi> apiProvider;

  public StationTrainDetailPresenter_Factory(
      MembersInjector<StationTrainDetailPresenter> stationTrainDetailPresenterMembersInjector,
      Provider<TrainApi> apiProvider) {
    // These asserts check the arguments only when Java assertions are enabled; otherwise a null
    // argument shows up later, when get runs.
    assert stationTrainDetailPresenterMembersInjector != null;
    this.stationTrainDetailPresenterMembersInjector = stationTrainDetailPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public StationTrainDetailPresenter get() {
    // The constructor runs first so the injector acts on a fully built presenter, and
    // MembersInjectors.injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        stationTrainDetailPresenterMembersInjector, new StationTrainDetailPresenter(apiProvider.get()));
  }

  public static Factory<StationTrainDetailPresenter> create(
      MembersInjector<StationTrainDetailPresenter> stationTrainDetailPresenterMembersInjector,
      Provider<TrainApi> apiProvider) {
    return new StationTrainDetailPresenter_Factory(stationTrainDetailPresenterMembersInjector, apiProvider);
  }
}
