/*
 * Dagger members injector that fills the fragment's presenter from a provider, handing the field
 * assignment to the MVPFragment base injector.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.dragrams;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeDiagramsFragment_MembersInjector implements MembersInjector<KnowledgeDiagramsFragment> {
  private final Provider<KnowledgeDiagramsPresenter> mPresenterProvider;

  public KnowledgeDiagramsFragment_MembersInjector(Provider<KnowledgeDiagramsPresenter> mPresenterProvider) {  
    // The assert checks only when JVM assertions are enabled; otherwise the provider is stored as
    // given.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KnowledgeDiagramsFragment> create(Provider<KnowledgeDiagramsPresenter> mPresenterProvider) {  
      return new KnowledgeDiagramsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KnowledgeDiagramsFragment instance) {  
    // A null fragment fails here with a clear NullPointerException instead of failing inside the
    // base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
