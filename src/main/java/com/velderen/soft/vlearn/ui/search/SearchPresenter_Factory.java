/*
 * Dagger factory that builds a new SearchPresenter on each get from a KnowledgeApi taken from the
 * provider, then runs the members injector on it before returning it.
 */
package com.velderen.soft.vlearn.ui.search;

import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;
  private final Provider<KnowledgeApi> apiProvider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<KnowledgeApi> apiProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise null arguments are
    // stored unchecked.
    assert searchPresenterMembersInjector != null;
    this.searchPresenterMembersInjector = searchPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchPresenter get() {
    // The presenter is constructed first and its members are injected afterwards, so injected
    // fields are unset while the constructor runs.
    return MembersInjectors.injectMembers(
        searchPresenterMembersInjector, new SearchPresenter(apiProvider.get()));
  }

  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<KnowledgeApi> apiProvider) {
    return new SearchPresenter_Factory(searchPresenterMembersInjector, apiProvider);
  }
}
