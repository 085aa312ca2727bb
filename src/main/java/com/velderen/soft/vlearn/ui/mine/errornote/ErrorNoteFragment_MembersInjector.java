/*
 * Fills the presenter field of an ErrorNoteFragment by passing the fragment and the stored
 * presenter provider to the MVPFragment injector.
 */
package com.velderen.soft.vlearn.ui.mine.errornote;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorNoteFragment_MembersInjector implements MembersInjector<ErrorNoteFragment> {
  private final Provider<ErrorNotePresenter> mPresenterProvider;

  public ErrorNoteFragment_MembersInjector(Provider<ErrorNotePresenter> mPresenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored
    // without a check.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ErrorNoteFragment> create(
      Provider<ErrorNotePresenter> mPresenterProvider) {
    return new ErrorNoteFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ErrorNoteFragment instance) {
    // A null fragment is rejected with NullPointerException before delegation, so the base
    // injector never receives null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
