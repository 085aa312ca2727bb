/*
 * Builds AddcatalogPresenter instances. Each get call asks the TrainApi provider for an API,
 * constructs a new presenter with it, runs the members injector on that presenter and returns it,
 * so repeated calls give separate presenters. Both constructor arguments are checked only by
 * asserts.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromcatalog;

import com.velderen.soft.vlearn.api.train.TrainApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddcatalogPresenter_Factory implements Factory<AddcatalogPresenter> {
  private final MembersInjector<AddcatalogPresenter> addcatalogPresenterMembersInjector;

  private final Provider<TrainApi> apiProvider;

  public AddcatalogPresenter_Factory(
      MembersInjector<AddcatalogPresenter> addcatalogPresenterMembersInjector,
      Provider<TrainApi> apiProvider) {
    assert addcatalogPresenterMembersInjector != null;
    this.addcatalogPresenterMembersInjector = addcatalogPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public AddcatalogPresenter get() {
    // Member injection runs after construction, so injected members are not yet set while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        addcatalogPresenterMembersInjector, new AddcatalogPresenter(apiProvider.get()));
  }

  public static Factory<AddcatalogPresenter> create(
      MembersInjector<AddcatalogPresenter> addcatalogPresenterMembersInjector,
      Provider<TrainApi> apiProvider) {
    return new AddcatalogPresenter_Factory(addcatalogPresenterMembersInjector, apiProvider);
  }
}
