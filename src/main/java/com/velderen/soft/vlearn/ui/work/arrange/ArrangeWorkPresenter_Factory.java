/*
 * Creates ArrangeWorkPresenter for Dagger: each get builds a new presenter from the provider's
 * current WorkApi, then runs the members injector on it before returning it.
 */
package com.velderen.soft.vlearn.ui.work.arrange;

import com.velderen.soft.vlearn.api.work.WorkApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ArrangeWorkPresenter_Factory implements Factory<ArrangeWorkPresenter> {
  private final MembersInjector<ArrangeWorkPresenter> arrangeWorkPresenterMembersInjector;
  private final Provider<WorkApi> workApiProvider;

  public ArrangeWorkPresenter_Factory(
      MembersInjector<ArrangeWorkPresenter> arrangeWorkPresenterMembersInjector,
      Provider<WorkApi> workApiProvider) {
    // Both dependencies are checked with assert, which only takes effect when assertions are
    // enabled at runtime.
    assert arrangeWorkPresenterMembersInjector != null;
    this.arrangeWorkPresenterMembersInjector = arrangeWorkPresenterMembersInjector;
    assert workApiProvider != null;
    this.workApiProvider = workApiProvider;
  }

  @Override
  public ArrangeWorkPresenter get() {
    return MembersInjectors.injectMembers(
        arrangeWorkPresenterMembersInjector, new ArrangeWorkPresenter(workApiProvider.get()));
  }

  /**
   * Static helper that does the same as calling the constructor with both dependencies.
   */
  public static Factory<ArrangeWorkPresenter> create(
      MembersInjector<ArrangeWorkPresenter> arrangeWorkPresenterMembersInjector,
      Provider<WorkApi> workApiProvider) {
    return new ArrangeWorkPresenter_Factory(arrangeWorkPresenterMembersInjector, workApiProvider);
  }
}
