/*
 * Dagger factory for SelectCatalogPresenter: each get call takes a TrainApi from its provider,
 * constructs a new presenter and runs the members injector on it before returning it.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge.selectCatalog;

import com.velderen.soft.vlearn.api.train.TrainApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectCatalogPresenter_Factory implements Factory<SelectCatalogPresenter> {
  private final MembersInjector<SelectCatalogPresenter> selectCatalogPresenterMembersInjector;

  private final Provider<TrainApi> apiProvider;

  public SelectCatalogPresenter_Factory(
      MembersInjector<SelectCatalogPresenter> selectCatalogPresenterMembersInjector,
      Provider<TrainApi> apiProvider) {  
    assert selectCatalogPresenterMembersInjector != null;
    this.selectCatalogPresenterMembersInjector = selectCatalogPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SelectCatalogPresenter get() {  
    // Constructor injection happens first and member injection second, so any injected fields are
    // set after the constructor has stored the api.
    return MembersInjectors.injectMembers(
        selectCatalogPresenterMembersInjector, new SelectCatalogPresenter(apiProvider.get()));
  }

  /**
   * Static builder pairing the members injector with the api provider.
   */
  public static Factory<SelectCatalogPresenter> create(
      MembersInjector<SelectCatalogPresenter> selectCatalogPresenterMembersInjector,
      Provider<TrainApi> apiProvider) {  
    return new SelectCatalogPresenter_Factory(selectCatalogPresenterMembersInjector, apiProvider);
  }
}
