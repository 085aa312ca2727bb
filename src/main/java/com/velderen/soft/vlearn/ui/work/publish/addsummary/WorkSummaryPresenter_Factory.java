/*
 * Supplies WorkSummaryPresenter instances for injection: each get call constructs a new presenter
 * and runs the held members injector on it before returning it. The static create method wraps an
 * injector in a new factory.
 */
package com.velderen.soft.vlearn.ui.work.publish.addsummary;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WorkSummaryPresenter_Factory implements Factory<WorkSummaryPresenter> {
  private final MembersInjector<WorkSummaryPresenter> workSummaryPresenterMembersInjector;

  public WorkSummaryPresenter_Factory(
      MembersInjector<WorkSummaryPresenter> workSummaryPresenterMembersInjector) {
    // This check runs only when Java assertions are enabled; otherwise a null injector is stored.
    assert workSummaryPresenterMembersInjector != null;
    this.workSummaryPresenterMembersInjector = workSummaryPresenterMembersInjector;
  }

  @Override
  public WorkSummaryPresenter get() {
    return MembersInjectors.injectMembers(
        workSummaryPresenterMembersInjector, new WorkSummaryPresenter());
  }

  public static Factory<WorkSummaryPresenter> create(
      MembersInjector<WorkSummaryPresenter> workSummaryPresenterMembersInjector) {
    return new WorkSummaryPresenter_Factory(workSummaryPresenterMembersInjector);
  }
}
