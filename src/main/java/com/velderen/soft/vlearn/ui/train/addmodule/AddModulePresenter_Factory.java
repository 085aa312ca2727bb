/*
 * Builds AddModulePresenter instances for Dagger. The static create method wires a members
 * injector and the TrainApi and UploadApi providers into a factory, and get uses them to produce
 * each presenter.
 */
package com.velderen.soft.vlearn.ui.train.addmodule;

import com.velderen.soft.vlearn.api.train.TrainApi;
import com.velderen.soft.vlearn.api.upload.UploadApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddModulePresenter_Factory implements Factory<AddModulePresenter> {
  private final MembersInjector<AddModulePresenter> addModulePresenterMembersInjector;

  private final Provider<TrainApi> apiProvider;

  private final Provider<UploadApi> uploadApiProvider;

  public AddModulePresenter_Factory(
      MembersInjector<AddModulePresenter> addModulePresenterMembersInjector,
      Provider<TrainApi> apiProvider,
      Provider<UploadApi> uploadApiProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored silently.
    assert addModulePresenterMembersInjector != null;
    this.addModulePresenterMembersInjector = addModulePresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert uploadApiProvider != null;
    this.uploadApiProvider = uploadApiProvider;
  }

  @Override
  public AddModulePresenter get() {
    // Each call pulls values from both providers and constructs a new presenter, then runs the
    // members injector on it before returning.
    return MembersInjectors.injectMembers(
        addModulePresenterMembersInjector,
        new AddModulePresenter(apiProvider.get(), uploadApiProvider.get()));
  }

  public static Factory<AddModulePresenter> create(
      MembersInjector<AddModulePresenter> addModulePresenterMembersInjector,
      Provider<TrainApi> apiProvider,
      Provider<UploadApi> uploadApiProvider) {
    return new AddModulePresenter_Factory(
        addModulePresenterMembersInjector, apiProvider, uploadApiProvider);
  }
}
