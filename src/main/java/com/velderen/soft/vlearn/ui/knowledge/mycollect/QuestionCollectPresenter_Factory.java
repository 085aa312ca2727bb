/*
 * Builds QuestionCollectPresenter instances for Dagger. get takes a KnowledgeApi from its
 * provider, constructs a new presenter with it, and runs the members injector on the result.
 * create and the constructor only store the two collaborators.
 */
package com.velderen.soft.vlearn.ui.knowledge.mycollect;

import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QuestionCollectPresenter_Factory implements Factory<QuestionCollectPresenter> {
  private final MembersInjector<QuestionCollectPresenter> questionCollectPresenterMembersInjector;

  private final Provider<KnowledgeApi> apiProvider;

  public QuestionCollectPresenter_Factory(  
      MembersInjector<QuestionCollectPresenter> questionCollectPresenterMembersInjector,
      Provider<KnowledgeApi> apiProvider) {
    // Both checks apply only when Java assertions are enabled.
    assert questionCollectPresenterMembersInjector != null;
    this.questionCollectPresenterMembersInjector = questionCollectPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public QuestionCollectPresenter get() {  
    // apiProvider.get is called once per presenter, so whether presenters share one KnowledgeApi
    // depends on that provider.
    return MembersInjectors.injectMembers(
        questionCollectPresenterMembersInjector, new QuestionCollectPresenter(apiProvider.get()));  
  }

  public static Factory<QuestionCollectPresenter> create(  
      MembersInjector<QuestionCollectPresenter> questionCollectPresenterMembersInjector,
      Provider<KnowledgeApi> apiProvider) {
    return new QuestionCollectPresenter_Factory(questionCollectPresenterMembersInjector, apiProvider);
  }
}
