/*
 * Dagger factory that builds a WorkCommentPresenter from providers of WorkApi and UploadApi, then
 * runs members injection on the new instance. Every get call creates a fresh presenter, pulling
 * both dependencies from their providers at that moment.
 */
package com.velderen.soft.vlearn.ui.work.workcomment;

import com.velderen.soft.vlearn.api.upload.UploadApi;
import com.velderen.soft.vlearn.api.work.WorkApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WorkCommentPresenter_Factory implements Factory<WorkCommentPresenter> {
  private final MembersInjector<WorkCommentPresenter> workCommentPresenterMembersInjector;

  private final Provider<WorkApi> apiProvider;

  private final Provider<UploadApi> uploadApiProvider;

  public WorkCommentPresenter_Factory(
      MembersInjector<WorkCommentPresenter> workCommentPresenterMembersInjector,
      Provider<WorkApi> apiProvider,
      Provider<UploadApi> uploadApiProvider) {
    // These null checks run only when JVM assertions are enabled. Otherwise a null provider fails
    // later, inside get.
    assert workCommentPresenterMembersInjector != null;
    this.workCommentPresenterMembersInjector = workCommentPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert uploadApiProvider != null;
    this.uploadApiProvider = uploadApiProvider;
  }

  @Override
  public WorkCommentPresenter get() {
    // The constructor receives both APIs first, and the members injector then fills any injected
    // fields on the same instance before it is returned.
    return MembersInjectors.injectMembers(
        workCommentPresenterMembersInjector,
        new WorkCommentPresenter(apiProvider.get(), uploadApiProvider.get()));
  }

  /**
   * Static entry point that wraps the three collaborators in a factory without fetching anything.
   * Providers are only queried when get is called.
   */
  public static Factory<WorkCommentPresenter> create(
      MembersInjector<WorkCommentPresenter> workCommentPresenterMembersInjector,
      Provider<WorkApi> apiProvider,
      Provider<UploadApi> uploadApiProvider) {
    return new WorkCommentPresenter_Factory(
        workCommentPresenterMembersInjector, apiProvider, uploadApiProvider);
  }
}
