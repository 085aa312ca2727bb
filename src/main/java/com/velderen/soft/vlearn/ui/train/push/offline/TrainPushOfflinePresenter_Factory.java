/*
 * Supplies TrainPushOfflinePresenter instances. get builds a new presenter from the TrainApi
 * returned by trainApiProvider, then passes it through the members injector before returning it.
 * Each get call makes a fresh presenter, and create is a static shortcut to the constructor.
 */
package com.velderen.soft.vlearn.ui.train.push.offline;

import com.velderen.soft.vlearn.api.train.TrainApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/** A dagger factory that can create new instances of {@link TrainPushOfflinePresenter}. */
public final class TrainPushOfflinePresenter_Factory implements Factory<TrainPushOfflinePresenter> {
  private final MembersInjector<TrainPushOfflinePresenter> trainPushOfflinePresenterMembersInjector;

  private final Provider<TrainApi> trainApiProvider;

  /**
   * Both arguments are checked only by assert, which runs only when Java assertions are enabled.
   */
  public TrainPushOfflinePresenter_Factory(
      MembersInjector<TrainPushOfflinePresenter> trainPushOfflinePresenterMembersInjector,
      Provider<TrainApi> trainApiProvider) {
    assert trainPushOfflinePresenterMembersInjector != null;
    this.trainPushOfflinePresenterMembersInjector = trainPushOfflinePresenterMembersInjector;
    assert trainApiProvider != null;
    this.trainApiProvider = trainApiProvider;
  }

  @Override
  public TrainPushOfflinePresenter get() {
    // The presenter is built first and members injection follows, so anything injected that way is
    // not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        trainPushOfflinePresenterMembersInjector,
        new TrainPushOfflinePresenter(trainApiProvider.get()));
  }

  public static Factory<TrainPushOfflinePresenter> create(
      MembersInjector<TrainPushOfflinePresenter> trainPushOfflinePresenterMembersInjector,
      Provider<TrainApi> trainApiProvider) {
    return new TrainPushOfflinePresenter_Factory(
        trainPushOfflinePresenterMembersInjector, trainApiProvider);
  }
}
