/*
 * Builds ErrorNotePresenter instances on demand. get pulls a KnowledgeApi from the provider,
 * constructs a new presenter with it, then runs the members injector over that presenter before
 * returning it.
 */
package com.velderen.soft.vlearn.ui.mine.errornote;

import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ErrorNotePresenter_Factory implements Factory<ErrorNotePresenter> {
  private final MembersInjector<ErrorNotePresenter> errorNotePresenterMembersInjector;

  private final Provider<KnowledgeApi> apiProvider;

  public ErrorNotePresenter_Factory(
      MembersInjector<ErrorNotePresenter> errorNotePresenterMembersInjector,
      Provider<KnowledgeApi> apiProvider) {
    // Both asserts only take effect when assertions are enabled.
    assert errorNotePresenterMembersInjector != null;
    this.errorNotePresenterMembersInjector = errorNotePresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ErrorNotePresenter get() {
    // Each call yields a new presenter rather than a cached one, and the API provider is queried
    // again on every call.
    return MembersInjectors.injectMembers(
        errorNotePresenterMembersInjector, new ErrorNotePresenter(apiProvider.get()));
  }

  public static Factory<ErrorNotePresenter> create(
      MembersInjector<ErrorNotePresenter> errorNotePresenterMembersInjector,
      Provider<KnowledgeApi> apiProvider) {
    return new ErrorNotePresenter_Factory(errorNotePresenterMembersInjector, apiProvider);
  }
}
