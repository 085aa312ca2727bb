/*
 * Supplies the exercise fragment's presenter through Dagger's MembersInjector interface: create or
 * the constructor stores a presenter Provider, and injectMembers hands that provider to the shared
 * MVP fragment injector, which fills the fragment's presenter field.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.knowledgeexecrise;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeExerciseFragment_MembersInjector implements MembersInjector<KnowledgeExerciseFragment> {
  private final Provider<KnowledgeExecrisePresenter> mPresenterProvider;

  public KnowledgeExerciseFragment_MembersInjector(
      Provider<KnowledgeExecrisePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KnowledgeExerciseFragment> create(
      Provider<KnowledgeExecrisePresenter> mPresenterProvider) {
    return new KnowledgeExerciseFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Rejects a null fragment with NullPointerException before touching it; otherwise only the
   * presenter field is injected.
   */
  @Override
  public void injectMembers(KnowledgeExerciseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
