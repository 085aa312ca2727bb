/*
 * Builds an AddFilePresenter with a TrainApi from the provider, then runs the member injector over
 * the new object before returning it.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile;

import com.velderen.soft.vlearn.api.train.TrainApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddFilePresenter_Factory implements Factory<AddFilePresenter> {
  private final MembersInjector<AddFilePresenter> addFilePresenterMembersInjector;

  private final Provider<TrainApi> apiProvider;

  public AddFilePresenter_Factory(
      MembersInjector<AddFilePresenter> addFilePresenterMembersInjector,
      Provider<TrainApi> apiProvider) {
    // Both dependencies are checked only by assert, so these null checks run only when assertions
    // are enabled.
    assert addFilePresenterMembersInjector != null;
    this.addFilePresenterMembersInjector = addFilePresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public AddFilePresenter get() {
    // Each get call creates a new presenter and asks the api provider again.
    return MembersInjectors.injectMembers(
        addFilePresenterMembersInjector, new AddFilePresenter(apiProvider.get()));
  }

  public static Factory<AddFilePresenter> create(
      MembersInjector<AddFilePresenter> addFilePresenterMembersInjector,
      Provider<TrainApi> apiProvider) {
    return new AddFilePresenter_Factory(addFilePresenterMembersInjector, apiProvider);
  }
}
