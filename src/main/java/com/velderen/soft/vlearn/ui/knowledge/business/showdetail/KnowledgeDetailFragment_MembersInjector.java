/*
 * Gives KnowledgeDetailFragment its presenter. A stored Provider and the fragment are passed to
 * the MVPFragment injector, which fills the inherited presenter field. Instances come from the
 * constructor or from the equivalent static create().
 */
package com.velderen.soft.vlearn.ui.knowledge.business.showdetail;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeDetailFragment_MembersInjector implements MembersInjector<KnowledgeDetailFragment> {
  private final Provider<KnowledgeDetailPresenter> mPresenterProvider;

  public KnowledgeDetailFragment_MembersInjector(
      Provider<KnowledgeDetailPresenter> mPresenterProvider) {
    // The assert has effect only with Java assertions enabled; without them a null provider is
    // stored unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KnowledgeDetailFragment> create(
      Provider<KnowledgeDetailPresenter> mPresenterProvider) {
    return new KnowledgeDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KnowledgeDetailFragment instance) {
    // A null fragment fails fast with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
