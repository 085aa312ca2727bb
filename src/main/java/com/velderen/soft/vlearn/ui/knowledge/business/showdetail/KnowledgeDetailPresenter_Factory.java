/*
 * Builds KnowledgeDetailPresenter instances. get() takes a KnowledgeApi from apiProvider, passes
 * it to the @Inject constructor, and runs the members injector on the new presenter before
 * returning it.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.showdetail;

import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KnowledgeDetailPresenter_Factory implements Factory<KnowledgeDetailPresenter> {
  private final MembersInjector<KnowledgeDetailPresenter> knowledgeDetailPresenterMembersInjector;

  private final Provider<KnowledgeApi> apiProvider;

  public KnowledgeDetailPresenter_Factory(
      MembersInjector<KnowledgeDetailPresenter> knowledgeDetailPresenterMembersInjector,
      Provider<KnowledgeApi> apiProvider) {
    // Both asserts run only when Java assertions are enabled.
    assert knowledgeDetailPresenterMembersInjector != null;
    this.knowledgeDetailPresenterMembersInjector = knowledgeDetailPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public KnowledgeDetailPresenter get() {
    // Each call creates a new presenter; this factory caches no instance.
    return MembersInjectors.injectMembers(
        knowledgeDetailPresenterMembersInjector, new KnowledgeDetailPresenter(apiProvider.get()));
  }

  public static Factory<KnowledgeDetailPresenter> create(
      MembersInjector<KnowledgeDetailPresenter> knowledgeDetailPresenterMembersInjector,
      Provider<KnowledgeApi> apiProvider) {
    // Static counterpart of the constructor, taking the same two arguments.
    return new KnowledgeDetailPresenter_Factory(
        knowledgeDetailPresenterMembersInjector, apiProvider);
  }
}
