/*
 * Injects the presenter into an ExerciseDetailFragment from the Provider held since construction.
 * create and the constructor both build it around that Provider. injectMembers rejects a null
 * fragment, then passes the fragment and Provider to MVPFragment_MembersInjector.injectMPresenter,
 * which sets the presenter field declared on MVPFragment.
 */
package com.velderen.soft.vlearn.ui.test.execrise;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExerciseDetailFragment_MembersInjector
    implements MembersInjector<ExerciseDetailFragment> {
  private final Provider<ExerciseDetailPresenter> mPresenterProvider;

  public ExerciseDetailFragment_MembersInjector(
      Provider<ExerciseDetailPresenter> mPresenterProvider) {
    // The assert is checked only when Java assertions are enabled; otherwise a null Provider is
    // stored as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExerciseDetailFragment> create(
      Provider<ExerciseDetailPresenter> mPresenterProvider) {
    return new ExerciseDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExerciseDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to the MVPFragment base class, so its setter method is used
    // here.
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
