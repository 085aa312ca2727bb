/*
 * Builds WorkDetailPresenter instances for injection. get() takes a WorkApi from its provider,
 * constructs a new presenter with it, and runs the members injector on that presenter before
 * returning it. create is a static shortcut to the constructor. Both dependencies are asserted
 * non-null, which is checked only when assertions are enabled.
 */
package com.velderen.soft.vlearn.ui.work.workdetail;

import com.velderen.soft.vlearn.api.work.WorkApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WorkDetailPresenter_Factory implements Factory<WorkDetailPresenter> {
  private final MembersInjector<WorkDetailPresenter> workDetailPresenterMembersInjector;

  private final Provider<WorkApi> apiProvider;

  public WorkDetailPresenter_Factory(
      MembersInjector<WorkDetailPresenter> workDetailPresenterMembersInjector,
      Provider<WorkApi> apiProvider) {
    assert workDetailPresenterMembersInjector != null;
    this.workDetailPresenterMembersInjector = workDetailPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public WorkDetailPresenter get() {
    // Constructor injection happens first, then member injection, so each call yields a new
    // presenter.
    return MembersInjectors.injectMembers(
        workDetailPresenterMembersInjector, new WorkDetailPresenter(apiProvider.get()));
  }

  public static Factory<WorkDetailPresenter> create(
      MembersInjector<WorkDetailPresenter> workDetailPresenterMembersInjector,
      Provider<WorkApi> apiProvider) {
    return new WorkDetailPresenter_Factory(workDetailPresenterMembersInjector, apiProvider);
  }
}
