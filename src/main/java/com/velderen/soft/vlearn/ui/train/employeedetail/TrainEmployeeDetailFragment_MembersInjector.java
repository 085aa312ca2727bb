/*
 * Supplies a TrainEmployeeDetailFragment with its presenter. injectMembers rejects a null fragment
 * with a NullPointerException and then passes the presenter provider to
 * MVPFragment_MembersInjector. That injector sets the presenter field declared on the base
 * fragment class.
 */
package com.velderen.soft.vlearn.ui.train.employeedetail;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainEmployeeDetailFragment_MembersInjector implements MembersInjector<TrainEmployeeDetailFragment> {
  private final Provider<TrainEmployeeDetailPresenter> mPresenterProvider;

  public TrainEmployeeDetailFragment_MembersInjector(
      Provider<TrainEmployeeDetailPresenter> mPresenterProvider) {
    // The null check is active only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrainEmployeeDetailFragment> create(
      Provider<TrainEmployeeDetailPresenter> mPresenterProvider) {
    return new TrainEmployeeDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrainEmployeeDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
