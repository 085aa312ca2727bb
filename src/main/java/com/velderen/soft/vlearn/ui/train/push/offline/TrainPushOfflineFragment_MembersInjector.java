/*
 * Gives a TrainPushOfflineFragment its presenter by passing the fragment and the presenter
 * provider to MVPFragment_MembersInjector.injectMPresenter, so the presenter lands in the field
 * that the base fragment class declares.
 */
package com.velderen.soft.vlearn.ui.train.push.offline;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainPushOfflineFragment_MembersInjector
    implements MembersInjector<TrainPushOfflineFragment> {
  private final Provider<TrainPushOfflinePresenter> mPresenterProvider;

  public TrainPushOfflineFragment_MembersInjector(
      Provider<TrainPushOfflinePresenter> mPresenterProvider) {
    // The null check is an assert, so it only runs when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrainPushOfflineFragment> create(
      Provider<TrainPushOfflinePresenter> mPresenterProvider) {
    return new TrainPushOfflineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrainPushOfflineFragment instance) {
    // A null fragment is rejected here with a NullPointerException before any injection is
    // attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
