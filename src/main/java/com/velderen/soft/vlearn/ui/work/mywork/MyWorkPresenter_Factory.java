/*
 * Builds MyWorkPresenter instances: each get call constructs one with a WorkApi from the provider,
 * then runs the members injector on it before returning it. create wraps the two dependencies in a
 * new factory.
 */
package com.velderen.soft.vlearn.ui.work.mywork;

import com.velderen.soft.vlearn.api.work.WorkApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyWorkPresenter_Factory implements Factory<MyWorkPresenter> {
  private final MembersInjector<MyWorkPresenter> myWorkPresenterMembersInjector;

  private final Provider<WorkApi> workApiProvider;

  public MyWorkPresenter_Factory(
      MembersInjector<MyWorkPresenter> myWorkPresenterMembersInjector,
      Provider<WorkApi> workApiProvider) {
    // These asserts run only when assertions are enabled.
    assert myWorkPresenterMembersInjector != null;
    this.myWorkPresenterMembersInjector = myWorkPresenterMembersInjector;
    assert workApiProvider != null;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public MyWorkPresenter get() {
    // The constructor receives WorkApi first; member injection then runs on the built presenter.
    return MembersInjectors.injectMembers(
        myWorkPresenterMembersInjector, new MyWorkPresenter(workApiProvider.get()));
  }

  public static Factory<MyWorkPresenter> create(
      MembersInjector<MyWorkPresenter> myWorkPresenterMembersInjector,
      Provider<WorkApi> workApiProvider) {
    return new MyWorkPresenter_Factory(myWorkPresenterMembersInjector, workApiProvider);
  }
}
