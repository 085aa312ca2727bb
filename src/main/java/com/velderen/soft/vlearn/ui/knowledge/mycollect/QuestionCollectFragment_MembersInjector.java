/*
 * Fills a QuestionCollectFragment's presenter field from a provider, delegating the assignment
 * itself to MVPFragment_MembersInjector.injectMPresenter.
 */
package com.velderen.soft.vlearn.ui.knowledge.mycollect;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionCollectFragment_MembersInjector implements MembersInjector<QuestionCollectFragment> {
  private final Provider<QuestionCollectPresenter> mPresenterProvider;

  public QuestionCollectFragment_MembersInjector(  
      Provider<QuestionCollectPresenter> mPresenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuestionCollectFragment> create(  
      Provider<QuestionCollectPresenter> mPresenterProvider) {
    return new QuestionCollectFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuestionCollectFragment instance) {  
    // A null fragment fails here with NullPointerException instead of inside the delegate.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
