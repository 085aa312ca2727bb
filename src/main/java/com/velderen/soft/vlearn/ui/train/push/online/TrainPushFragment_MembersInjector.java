/*
 * Gives a TrainPushFragment its presenter by handing the fragment and the stored provider to the
 * injector of its MVP fragment base. The provider is kept for the life of this injector and is
 * used again on every injection.
 */
package com.velderen.soft.vlearn.ui.train.push.online;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainPushFragment_MembersInjector implements MembersInjector<TrainPushFragment> {

  private final Provider<TrainPushPresenter> mPresenterProvider;

  public TrainPushFragment_MembersInjector(Provider<TrainPushPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrainPushFragment> create(Provider<TrainPushPresenter> mPresenterProvider) {
    return new TrainPushFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrainPushFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
