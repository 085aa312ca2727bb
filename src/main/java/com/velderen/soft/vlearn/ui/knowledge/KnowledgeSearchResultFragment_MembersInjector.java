/*
 * Injects the fragment's presenter by passing the presenter provider to the shared MVPFragment
 * injector.
 */
package com.velderen.soft.vlearn.ui.knowledge;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeSearchResultFragment_MembersInjector
    implements MembersInjector<KnowledgeSearchResultFragment> {
  private final Provider<KnowledgePresenter> mPresenterProvider;

  public KnowledgeSearchResultFragment_MembersInjector(
      Provider<KnowledgePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point that Dagger uses to build this injector around the presenter provider.
   */
  public static MembersInjector<KnowledgeSearchResultFragment> create(
      Provider<KnowledgePresenter> mPresenterProvider) {
    return new KnowledgeSearchResultFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KnowledgeSearchResultFragment instance) {
    // A null fragment is refused with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
