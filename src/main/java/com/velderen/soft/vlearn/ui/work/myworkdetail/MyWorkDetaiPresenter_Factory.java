/*
 * Dagger factory for MyWorkDetaiPresenter: get() builds the presenter through its constructor with
 * a WorkApi taken from the provider, then runs the members injector on the new instance and
 * returns it.
 */
package com.velderen.soft.vlearn.ui.work.myworkdetail;

import com.velderen.soft.vlearn.api.work.WorkApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyWorkDetaiPresenter_Factory implements Factory<MyWorkDetaiPresenter> {
  private final MembersInjector<MyWorkDetaiPresenter> myWorkDetaiPresenterMembersInjector;
  private final Provider<WorkApi> apiProvider;

  public MyWorkDetaiPresenter_Factory(
      MembersInjector<MyWorkDetaiPresenter> myWorkDetaiPresenterMembersInjector,
      Provider<WorkApi> apiProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert myWorkDetaiPresenterMembersInjector != null;
    this.myWorkDetaiPresenterMembersInjector = myWorkDetaiPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MyWorkDetaiPresenter get() {
    // A new presenter is made on every get() call; injectMembers returns the same instance after
    // injecting it.
    return MembersInjectors.injectMembers(
        myWorkDetaiPresenterMembersInjector, new MyWorkDetaiPresenter(apiProvider.get()));
  }

  public static Factory<MyWorkDetaiPresenter> create(
      MembersInjector<MyWorkDetaiPresenter> myWorkDetaiPresenterMembersInjector,
      Provider<WorkApi> apiProvider) {
    return new MyWorkDetaiPresenter_Factory(myWorkDetaiPresenterMembersInjector, apiProvider);
  }
}
