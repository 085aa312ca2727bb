/*
 * Creates a new SkillEvaluatePresenter on every get call: it constructs the presenter with a
 * KnowledgeApi from the provider, then runs the members injector on that instance and returns it.
 */
package com.velderen.soft.vlearn.ui.knowledge.skillevaluate;

import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SkillEvaluatePresenter_Factory implements Factory<SkillEvaluatePresenter> {
  private final MembersInjector<SkillEvaluatePresenter> skillEvaluatePresenterMembersInjector;
  private final Provider<KnowledgeApi> apiProvider;

  public SkillEvaluatePresenter_Factory(
      MembersInjector<SkillEvaluatePresenter> skillEvaluatePresenterMembersInjector,
      Provider<KnowledgeApi> apiProvider) {
    // Both dependencies are asserted non-null, which takes effect only with assertions enabled.
    assert skillEvaluatePresenterMembersInjector != null;
    this.skillEvaluatePresenterMembersInjector = skillEvaluatePresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SkillEvaluatePresenter get() {
    return MembersInjectors.injectMembers(
        skillEvaluatePresenterMembersInjector, new SkillEvaluatePresenter(apiProvider.get()));
  }

  /**
   * Static shorthand for the constructor, taking the same two arguments.
   */
  public static Factory<SkillEvaluatePresenter> create(
      MembersInjector<SkillEvaluatePresenter> skillEvaluatePresenterMembersInjector,
      Provider<KnowledgeApi> apiProvider) {
    return new SkillEvaluatePresenter_Factory(skillEvaluatePresenterMembersInjector, apiProvider);
  }
}
