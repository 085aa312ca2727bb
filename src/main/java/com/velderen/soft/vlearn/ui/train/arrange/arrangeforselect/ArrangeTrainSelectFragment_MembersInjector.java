/*
 * Supplies the fragment's presenter. injectMembers takes a presenter from the held provider and
 * hands it to MVPFragment_MembersInjector.injectMPresenter, which sets it on the fragment.
 */
package com.velderen.soft.vlearn.ui.train.arrange.arrangeforselect;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArrangeTrainSelectFragment_MembersInjector implements MembersInjector<ArrangeTrainSelectFragment> {
  private final Provider<ArrangeTrainSelectPresenter> mPresenterProvider;

  public ArrangeTrainSelectFragment_MembersInjector(
      Provider<ArrangeTrainSelectPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArrangeTrainSelectFragment> create(
      Provider<ArrangeTrainSelectPresenter> mPresenterProvider) {
    return new ArrangeTrainSelectFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ArrangeTrainSelectFragment instance) {
    // A null fragment fails at once with a NullPointerException instead of reaching the shared
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
