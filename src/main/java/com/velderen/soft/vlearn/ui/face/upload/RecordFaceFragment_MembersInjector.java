/*
 * Injects a RecordFaceFragment by setting the presenter field it inherits from the MVP fragment
 * base to a value taken from the RecordFacePresenter provider. create is a static shorthand for
 * the constructor.
 */
package com.velderen.soft.vlearn.ui.face.upload;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordFaceFragment_MembersInjector implements MembersInjector<RecordFaceFragment> {
  private final Provider<RecordFacePresenter> mPresenterProvider;

  public RecordFaceFragment_MembersInjector(Provider<RecordFacePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecordFaceFragment> create(Provider<RecordFacePresenter> mPresenterProvider) {
    return new RecordFaceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecordFaceFragment instance) {
    // A null fragment is rejected with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the MVPFragment injector, which sets mPresenter from the provider.
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
