/*
 * Injects the presenter into the analysis fragment. injectMembers rejects a null fragment with a
 * NullPointerException. It then passes the fragment and the stored provider to the base MVP
 * fragment injector's injectMPresenter. The provider is only held here and is not called in this
 * class.
 */
package com.velderen.soft.vlearn.ui.test.result.fragment;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.test.result.presenter.EvaluateResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluateAnalysisFragment_MembersInjector implements MembersInjector<EvaluateAnalysisFragment> {
  private final Provider<EvaluateResultPresenter> mPresenterProvider;

  public EvaluateAnalysisFragment_MembersInjector(Provider<EvaluateResultPresenter> mPresenterProvider) {  
    // The assert runs only when assertions are enabled, so a null provider can otherwise get
    // through.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EvaluateAnalysisFragment> create(Provider<EvaluateResultPresenter> mPresenterProvider) {
      return new EvaluateAnalysisFragment_MembersInjector(mPresenterProvider); 
  }

  @Override
  public void injectMembers(EvaluateAnalysisFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
