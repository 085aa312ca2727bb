/*
 * Builds a new TrainPushPresenter on each get call. It takes a TrainApi and an UploadApi from
 * their providers, passes them to the injected constructor, and runs the members injector on the
 * new instance before returning it. No instance is cached here, so scoping is up to whoever calls
 * get. create is a static shortcut to the constructor.
 */
package com.velderen.soft.vlearn.ui.train.push.online;

import com.velderen.soft.vlearn.api.train.TrainApi;
import com.velderen.soft.vlearn.api.upload.UploadApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TrainPushPresenter_Factory implements Factory<TrainPushPresenter> {

  private final MembersInjector<TrainPushPresenter> trainPushPresenterMembersInjector;

  private final Provider<TrainApi> trainApiProvider;

  private final Provider<UploadApi> uploadApiProvider;

  public TrainPushPresenter_Factory(
      MembersInjector<TrainPushPresenter> trainPushPresenterMembersInjector,
      Provider<TrainApi> trainApiProvider,
      Provider<UploadApi> uploadApiProvider) {
    // These asserts run only when JVM assertions are enabled. Without them a null argument is
    // stored as is and fails later, when get uses it.
    assert trainPushPresenterMembersInjector != null;
    this.trainPushPresenterMembersInjector = trainPushPresenterMembersInjector;
    assert trainApiProvider != null;
    this.trainApiProvider = trainApiProvider;
    assert uploadApiProvider != null;
    this.uploadApiProvider = uploadApiProvider;
  }

  @Override
  public TrainPushPresenter get() {
    // Members are injected after construction, so any field or method injection sees a presenter
    // whose constructor has already received both APIs.
    return MembersInjectors.injectMembers(
        trainPushPresenterMembersInjector,
        new TrainPushPresenter(trainApiProvider.get(), uploadApiProvider.get()));
  }

  public static Factory<TrainPushPresenter> create(
      MembersInjector<TrainPushPresenter> trainPushPresenterMembersInjector,
      Provider<TrainApi> trainApiProvider,
      Provider<UploadApi> uploadApiProvider) {
    return new TrainPushPresenter_Factory(
        trainPushPresenterMembersInjector, trainApiProvider, uploadApiProvider);
  }
}
