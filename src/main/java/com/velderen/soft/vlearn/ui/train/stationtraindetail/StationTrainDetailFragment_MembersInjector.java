/*
 * Supplies the presenter to a StationTrainDetailFragment: it keeps a Provider of the presenter
 * and, on each injectMembers call, passes the fragment and that provider to the base fragment's
 * injector.
 */
package com.velderen.soft.vlearn.ui.train.stationtraindetail;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationTrainDetailFragment_MembersInjector implements MembersInjector<StationTrainDetailFragment> {
  private final Provider<StationTrainDetailPresenter> mPresenterProvider;

  public StationTrainDetailFragment_MembersInjector(
      Provider<StationTrainDetailPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StationTrainDetailFragment> create(
      Provider<StationTrainDetailPresenter> mPresenterProvider) {
    return new StationTrainDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StationTrainDetailFragment instance) {
    // A null fragment fails at once with a NullPointerException instead of reaching the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
