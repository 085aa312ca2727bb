/*
 * Lets Dagger fill the newest-list fragment's presenter: the stored KnowledgeNewestPresenter
 * provider is passed to the shared MVP fragment injector, which sets the fragment's presenter
 * field.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.knowledgenewest;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeNewestFragment_MembersInjector implements MembersInjector<KnowledgeNewestFragment> {
  private final Provider<KnowledgeNewestPresenter> mPresenterProvider;

  public KnowledgeNewestFragment_MembersInjector(
      Provider<KnowledgeNewestPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KnowledgeNewestFragment> create(
      Provider<KnowledgeNewestPresenter> mPresenterProvider) {
    return new KnowledgeNewestFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * A null fragment is rejected with NullPointerException; only the presenter field is injected
   * here.
   */
  @Override
  public void injectMembers(KnowledgeNewestFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
