/*
 * Dagger factory that creates KnowledgeDiagramsPresenter instances from a KnowledgeApi provider
 * and then runs a members injector over each one.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.dragrams;

import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KnowledgeDiagramsPresenter_Factory implements Factory<KnowledgeDiagramsPresenter> {
  private final MembersInjector<KnowledgeDiagramsPresenter> knowledgeDiagramsPresenterMembersInjector;
  private final Provider<KnowledgeApi> apiProvider;

  public KnowledgeDiagramsPresenter_Factory(MembersInjector<KnowledgeDiagramsPresenter> knowledgeDiagramsPresenterMembersInjector, Provider<KnowledgeApi> apiProvider) {  
    assert knowledgeDiagramsPresenterMembersInjector != null;
    this.knowledgeDiagramsPresenterMembersInjector = knowledgeDiagramsPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public KnowledgeDiagramsPresenter get() {  
    // Each call builds a new presenter with an api fetched from apiProvider at that moment. It
    // then applies the members injector to that presenter and returns it.
    return MembersInjectors.injectMembers(knowledgeDiagramsPresenterMembersInjector, new KnowledgeDiagramsPresenter(apiProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor and takes its arguments in the same
   * order: injector first, then api provider.
   */
  public static Factory<KnowledgeDiagramsPresenter> create(MembersInjector<KnowledgeDiagramsPresenter> knowledgeDiagramsPresenterMembersInjector, Provider<KnowledgeApi> apiProvider) {  
    return new KnowledgeDiagramsPresenter_Factory(knowledgeDiagramsPresenterMembersInjector, apiProvider);
  }
}
