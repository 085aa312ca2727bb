/*
 * Implements Dagger's MembersInjector to give StationTrainOfflineFragment its presenter. It holds
 * a StationTrainOfflinePresenter provider, and each injectMembers call hands the fragment and
 * provider to MVPFragment_MembersInjector.injectMPresenter.
 */
package com.velderen.soft.vlearn.ui.train.stationtraindetail.offline;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationTrainOfflineFragment_MembersInjector implements MembersInjector<StationTrainOfflineFragment> {
  private final Provider<StationTrainOfflinePresenter> mPresenterProvider;

  public StationTrainOfflineFragment_MembersInjector(
      Provider<StationTrainOfflinePresenter> mPresenterProvider) {
    // The assert is checked only when the JVM runs with assertions enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StationTrainOfflineFragment> create(
      Provider<StationTrainOfflinePresenter> mPresenterProvider) {
    return new StationTrainOfflineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StationTrainOfflineFragment instance) {
    // A null fragment is rejected with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
