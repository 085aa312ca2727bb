/*
 * Injects a RegisterVoiceFragment by passing the fragment and the stored presenter provider to the
 * MVPFragment base injector, which sets the presenter field held in the base class. The static
 * create method is a shortcut for the constructor.
 */
package com.velderen.soft.vlearn.ui.voice.registerVoice;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterVoiceFragment_MembersInjector
    implements MembersInjector<RegisterVoiceFragment> {
  private final Provider<RegisterVoicePresenter> mPresenterProvider;

  public RegisterVoiceFragment_MembersInjector(
      Provider<RegisterVoicePresenter> mPresenterProvider) {
    // This check only runs when Java assertions are enabled. Otherwise a null provider is stored
    // and only fails when injectMembers uses it.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterVoiceFragment> create(
      Provider<RegisterVoicePresenter> mPresenterProvider) {
    return new RegisterVoiceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterVoiceFragment instance) {
    // Rejects a null fragment with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
