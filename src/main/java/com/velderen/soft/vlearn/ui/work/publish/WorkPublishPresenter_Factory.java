/*
 * Builds WorkPublishPresenter instances for Dagger. get pulls a WorkApi and an UploadApi from
 * their providers, passes them to the constructor, then runs the members injector on the new
 * object. Each get call creates a fresh presenter and asks both providers again.
 */
package com.velderen.soft.vlearn.ui.work.publish;

import com.velderen.soft.vlearn.api.upload.UploadApi;
import com.velderen.soft.vlearn.api.work.WorkApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WorkPublishPresenter_Factory implements Factory<WorkPublishPresenter> {
  private final MembersInjector<WorkPublishPresenter> workPublishPresenterMembersInjector;

  private final Provider<WorkApi> apiProvider;

  private final Provider<UploadApi> uploadApiProvider;

  public WorkPublishPresenter_Factory(
      MembersInjector<WorkPublishPresenter> workPublishPresenterMembersInjector,
      Provider<WorkApi> apiProvider,
      Provider<UploadApi> uploadApiProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // and fails later, inside get.
    assert workPublishPresenterMembersInjector != null;
    this.workPublishPresenterMembersInjector = workPublishPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert uploadApiProvider != null;
    this.uploadApiProvider = uploadApiProvider;
  }

  @Override
  public WorkPublishPresenter get() {
    return MembersInjectors.injectMembers(
        workPublishPresenterMembersInjector,
        new WorkPublishPresenter(apiProvider.get(), uploadApiProvider.get()));
  }

  /**
   * Static entry point that wraps the three dependencies in a new factory, with no other work.
   */
  public static Factory<WorkPublishPresenter> create(
      MembersInjector<WorkPublishPresenter> workPublishPresenterMembersInjector,
      Provider<WorkApi> apiProvider,
      Provider<UploadApi> uploadApiProvider) {
    return new WorkPublishPresenter_Factory(
        workPublishPresenterMembersInjector, apiProvider, uploadApiProvider);
  }
}
