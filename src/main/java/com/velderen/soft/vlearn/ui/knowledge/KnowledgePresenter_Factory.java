/*
 * Dagger factory that builds a KnowledgePresenter from a KnowledgeApi provider and then runs the
 * presenter's members injector on the new instance.
 */
package com.velderen.soft.vlearn.ui.knowledge;

import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KnowledgePresenter_Factory implements Factory<KnowledgePresenter> {
  private final MembersInjector<KnowledgePresenter> knowledgePresenterMembersInjector;

  private final Provider<KnowledgeApi> apiProvider;

  public KnowledgePresenter_Factory(
      MembersInjector<KnowledgePresenter> knowledgePresenterMembersInjector,
      Provider<KnowledgeApi> apiProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null is stored and fails
    // later in get.
    assert knowledgePresenterMembersInjector != null;
    this.knowledgePresenterMembersInjector = knowledgePresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public KnowledgePresenter get() {
    // A fresh API instance is taken from the provider on each call, and injectMembers returns the
    // same presenter after injecting it.
    return MembersInjectors.injectMembers(
        knowledgePresenterMembersInjector, new KnowledgePresenter(apiProvider.get()));
  }

  public static Factory<KnowledgePresenter> create(
      MembersInjector<KnowledgePresenter> knowledgePresenterMembersInjector,
      Provider<KnowledgeApi> apiProvider) {
    return new KnowledgePresenter_Factory(knowledgePresenterMembersInjector, apiProvider);
  }
}
