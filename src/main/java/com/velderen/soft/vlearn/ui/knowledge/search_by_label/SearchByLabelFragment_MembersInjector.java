/*
 * Dagger members injector that fills SearchByLabelFragment's mApi from a KnowledgeApi provider.
 * The fragment reaches it through its component in initInject.
 */
package com.velderen.soft.vlearn.ui.knowledge.search_by_label;

import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchByLabelFragment_MembersInjector implements MembersInjector<SearchByLabelFragment> {
  private final Provider<KnowledgeApi> mApiProvider;

  public SearchByLabelFragment_MembersInjector(Provider<KnowledgeApi> mApiProvider) {
    assert mApiProvider != null;
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<SearchByLabelFragment> create(Provider<KnowledgeApi> mApiProvider) {
    return new SearchByLabelFragment_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(SearchByLabelFragment instance) {
    // Rejects a null target before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection. Whether that returns a shared instance depends on the
    // provider's scope.
    instance.mApi = mApiProvider.get();
  }
}
