/*
 * Builds KnowledgeNewestPresenter instances for Dagger: each get call takes a KnowledgeApi from
 * its provider, constructs a new presenter with it, then runs the members injector on that
 * presenter before returning it, so this factory shares no presenter between calls.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.knowledgenewest;

import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KnowledgeNewestPresenter_Factory implements Factory<KnowledgeNewestPresenter> {
  private final MembersInjector<KnowledgeNewestPresenter> knowledgeNewestPresenterMembersInjector;
  private final Provider<KnowledgeApi> mApiProvider;

  public KnowledgeNewestPresenter_Factory(
      MembersInjector<KnowledgeNewestPresenter> knowledgeNewestPresenterMembersInjector,
      Provider<KnowledgeApi> mApiProvider) {
    assert knowledgeNewestPresenterMembersInjector != null;
    this.knowledgeNewestPresenterMembersInjector = knowledgeNewestPresenterMembersInjector;
    assert mApiProvider != null;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public KnowledgeNewestPresenter get() {
    // Constructor injection happens first and member injection second, so injected fields are set
    // only after the api is in place.
    return MembersInjectors.injectMembers(
        knowledgeNewestPresenterMembersInjector, new KnowledgeNewestPresenter(mApiProvider.get()));
  }

  public static Factory<KnowledgeNewestPresenter> create(
      MembersInjector<KnowledgeNewestPresenter> knowledgeNewestPresenterMembersInjector,
      Provider<KnowledgeApi> mApiProvider) {
    return new KnowledgeNewestPresenter_Factory(knowledgeNewestPresenterMembersInjector, mApiProvider);
  }
}
