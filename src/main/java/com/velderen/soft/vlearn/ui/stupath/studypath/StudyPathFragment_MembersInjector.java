/*
 * Injects a StudyPathFragment by passing its presenter provider to
 * MVPFragment_MembersInjector.injectMPresenter. Passing a null fragment raises
 * NullPointerException, and the null check on the provider runs only when Java assertions are
 * enabled.
 */
package com.velderen.soft.vlearn.ui.stupath.studypath;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyPathFragment_MembersInjector implements MembersInjector<StudyPathFragment> {
  private final Provider<StudyPathPresenter> mPresenterProvider;

  public StudyPathFragment_MembersInjector(
      Provider<StudyPathPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyPathFragment> create(
      Provider<StudyPathPresenter> mPresenterProvider) {
    return new StudyPathFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyPathFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
