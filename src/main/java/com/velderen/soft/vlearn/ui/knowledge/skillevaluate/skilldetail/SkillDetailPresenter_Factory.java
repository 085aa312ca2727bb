/*
 * Builds SkillDetailPresenter instances on demand. Each get() takes a KnowledgeApi from
 * apiProvider, constructs a presenter with it and runs the members injector on that presenter
 * before returning it.
 */
package com.velderen.soft.vlearn.ui.knowledge.skillevaluate.skilldetail;

import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SkillDetailPresenter_Factory implements Factory<SkillDetailPresenter> {
  private final MembersInjector<SkillDetailPresenter> skillDetailPresenterMembersInjector;

  private final Provider<KnowledgeApi> apiProvider;

  public SkillDetailPresenter_Factory(
      MembersInjector<SkillDetailPresenter> skillDetailPresenterMembersInjector,
      Provider<KnowledgeApi> apiProvider) {
    // Both dependencies are checked only when assertions are enabled.
    assert skillDetailPresenterMembersInjector != null;
    this.skillDetailPresenterMembersInjector = skillDetailPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SkillDetailPresenter get() {
    // A new presenter is created on every call; this factory caches nothing.
    return MembersInjectors.injectMembers(
        skillDetailPresenterMembersInjector, new SkillDetailPresenter(apiProvider.get()));
  }

  /**
   * Static path that does the same as calling the constructor.
   */
  public static Factory<SkillDetailPresenter> create(
      MembersInjector<SkillDetailPresenter> skillDetailPresenterMembersInjector,
      Provider<KnowledgeApi> apiProvider) {
    return new SkillDetailPresenter_Factory(skillDetailPresenterMembersInjector, apiProvider);
  }
}
