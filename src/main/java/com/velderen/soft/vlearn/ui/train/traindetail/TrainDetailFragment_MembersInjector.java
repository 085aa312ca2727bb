/*
 * Fills the presenter of a TrainDetailFragment from a Provider. create and the constructor only
 * store the provider. injectMembers throws a NullPointerException for a null fragment, then hands
 * the fragment and the provider to MVPFragment_MembersInjector.injectMPresenter.
 */
package com.velderen.soft.vlearn.ui.train.traindetail;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainDetailFragment_MembersInjector implements MembersInjector<TrainDetailFragment> {
  private final Provider<TrainDetailPresenter> mPresenterProvider;

  public TrainDetailFragment_MembersInjector(Provider<TrainDetailPresenter> mPresenterProvider) {  
    // Like any assert, this runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrainDetailFragment> create(Provider<TrainDetailPresenter> mPresenterProvider) {
    return new TrainDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrainDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
