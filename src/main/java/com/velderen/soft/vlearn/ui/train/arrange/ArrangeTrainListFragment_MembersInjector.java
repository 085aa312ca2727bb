/*
 * Injects the presenter into an ArrangeTrainListFragment. It keeps a provider of
 * ArrangeTrainPresenter and, for each fragment, hands that provider to the base MVP fragment's
 * injector, which sets the presenter field.
 */
package com.velderen.soft.vlearn.ui.train.arrange;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArrangeTrainListFragment_MembersInjector implements MembersInjector<ArrangeTrainListFragment> {
  private final Provider<ArrangeTrainPresenter> mPresenterProvider;

  public ArrangeTrainListFragment_MembersInjector(Provider<ArrangeTrainPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArrangeTrainListFragment> create(Provider<ArrangeTrainPresenter> mPresenterProvider) {  
      return new ArrangeTrainListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ArrangeTrainListFragment instance) {  
    // A null fragment is rejected with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);  
  }
}
