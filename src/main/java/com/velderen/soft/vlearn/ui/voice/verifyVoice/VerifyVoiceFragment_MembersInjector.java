/*
 * Injects a VerifyVoiceFragment by passing the fragment and the stored presenter provider to the
 * MVPFragment base injector, which sets the presenter field held in the base class. The static
 * create method is a shortcut for the constructor.
 */
package com.velderen.soft.vlearn.ui.voice.verifyVoice;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyVoiceFragment_MembersInjector
    implements MembersInjector<VerifyVoiceFragment> {
  private final Provider<VerifyVoicePresenter> mPresenterProvider;

  public VerifyVoiceFragment_MembersInjector(
      Provider<VerifyVoicePresenter> mPresenterProvider) {
    // This check only runs when Java assertions are enabled. Otherwise a null provider is stored
    // and only fails when injectMembers uses it.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerifyVoiceFragment> create(
      Provider<VerifyVoicePresenter> mPresenterProvider) {
    return new VerifyVoiceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VerifyVoiceFragment instance) {
    // Rejects a null fragment with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
