/*
 * Supplies a KnowledgeFragment with its presenter. create wraps the presenter provider.
 * injectMembers rejects a null fragment with NullPointerException, then hands the fragment and the
 * provider to MVPFragment_MembersInjector.injectMPresenter. The constructor's assert on the
 * provider only runs when assertions are enabled.
 */
package com.velderen.soft.vlearn.ui.knowledge;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeFragment_MembersInjector implements MembersInjector<KnowledgeFragment> {
  private final Provider<KnowledgePresenter> mPresenterProvider;

  public KnowledgeFragment_MembersInjector(Provider<KnowledgePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KnowledgeFragment> create(Provider<KnowledgePresenter> mPresenterProvider) {
    return new KnowledgeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KnowledgeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
