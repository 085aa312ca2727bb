/*
 * Dagger factory for WorkPublishDetailPresenter: get() pulls a WorkApi from the provider,
 * constructs a new presenter with it, then runs the members injector on that presenter before
 * returning it. create() is the static entry point that wires both dependencies in.
 */
package com.velderen.soft.vlearn.ui.work.publish.publishdetail;

import com.velderen.soft.vlearn.api.work.WorkApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WorkPublishDetailPresenter_Factory
    implements Factory<WorkPublishDetailPresenter> {
  private final MembersInjector<WorkPublishDetailPresenter> membersInjector;

  private final Provider<WorkApi> apiProvider;

  public WorkPublishDetailPresenter_Factory(
      MembersInjector<WorkPublishDetailPresenter> membersInjector, Provider<WorkApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public WorkPublishDetailPresenter get() {
    // A fresh presenter is built on every get(), so the factory itself never holds a presenter
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector, new WorkPublishDetailPresenter(apiProvider.get()));
  }

  public static Factory<WorkPublishDetailPresenter> create(
      MembersInjector<WorkPublishDetailPresenter> membersInjector, Provider<WorkApi> apiProvider) {
    return new WorkPublishDetailPresenter_Factory(membersInjector, apiProvider);
  }
}
