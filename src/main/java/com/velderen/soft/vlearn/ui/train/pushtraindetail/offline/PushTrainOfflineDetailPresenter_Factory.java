/*
 * Dagger factory that builds a new PushTrainOfflineDetailPresenter on every get call. It takes a
 * TrainApi from the provider, constructs the presenter, then runs the members injector on the new
 * instance. The static create method builds the factory from those two dependencies.
 */
package com.velderen.soft.vlearn.ui.train.pushtraindetail.offline;

import com.velderen.soft.vlearn.api.train.TrainApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PushTrainOfflineDetailPresenter_Factory implements Factory<PushTrainOfflineDetailPresenter> {
  private final MembersInjector<PushTrainOfflineDetailPresenter> pushTrainOfflineDetailPresenterMembersInjector;
  private final Provider<TrainApi> apiProvider;

  public PushTrainOfflineDetailPresenter_Factory(
      MembersInjector<PushTrainOfflineDetailPresenter> pushTrainOfflineDetailPresenterMembersInjector,
      Provider<TrainApi> apiProvider) {
    // These null checks run only when Java assertions are enabled on the VM.
    assert pushTrainOfflineDetailPresenterMembersInjector != null;
    this.pushTrainOfflineDetailPresenterMembersInjector = pushTrainOfflineDetailPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PushTrainOfflineDetailPresenter get() {
    // No instance is cached here. Member injection runs after construction, so any injected fields
    // are set after the constructor has stored the api.
    return MembersInjectors.injectMembers(
        pushTrainOfflineDetailPresenterMembersInjector, new PushTrainOfflineDetailPresenter(apiProvider.get()));
  }

  public static Factory<PushTrainOfflineDetailPresenter> create(
      MembersInjector<PushTrainOfflineDetailPresenter> pushTrainOfflineDetailPresenterMembersInjector,
      Provider<TrainApi> apiProvider) {
    return new PushTrainOfflineDetailPresenter_Factory(pushTrainOfflineDetailPresenterMembersInjector, apiProvider);
  }
}
