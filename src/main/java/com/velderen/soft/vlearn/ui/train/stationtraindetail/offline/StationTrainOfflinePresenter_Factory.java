/*
 * Dagger factory that produces StationTrainOfflinePresenter instances. get builds a new presenter
 * with a TrainApi taken from apiProvider, then runs the members injector on it before returning
 * it. So each call to get returns a fresh presenter, with constructor injection done before member
 * injection. create is a static shortcut for the constructor.
 */
package com.velderen.soft.vlearn.ui.train.stationtraindetail.offline;

import com.velderen.soft.vlearn.api.train.TrainApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StationTrainOfflinePresenter_Factory implements Factory<StationTrainOfflinePresenter> {
  private final MembersInjector<StationTrainOfflinePresenter> stationTrainOfflinePresenterMembersInjector;
  private final Provider<TrainApi> apiProvider;

  public StationTrainOfflinePresenter_Factory(
      MembersInjector<StationTrainOfflinePresenter> stationTrainOfflinePresenterMembersInjector,
      Provider<TrainApi> apiProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is accepted
    // here and fails later, in get.
    assert stationTrainOfflinePresenterMembersInjector != null;
    this.stationTrainOfflinePresenterMembersInjector = stationTrainOfflinePresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public StationTrainOfflinePresenter get() {
    // The members injector runs after the constructor, so any injected fields are filled in after
    // construction.
    return MembersInjectors.injectMembers(
        stationTrainOfflinePresenterMembersInjector,
        new StationTrainOfflinePresenter(apiProvider.get()));
  }

  public static Factory<StationTrainOfflinePresenter> create(
      MembersInjector<StationTrainOfflinePresenter> stationTrainOfflinePresenterMembersInjector,
      Provider<TrainApi> apiProvider) {
    return new StationTrainOfflinePresenter_Factory(
        stationTrainOfflinePresenterMembersInjector, apiProvider);
  }
}
