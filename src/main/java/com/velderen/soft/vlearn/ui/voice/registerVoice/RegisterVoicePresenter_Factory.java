/*
 * Builds RegisterVoicePresenter instances. Each get call makes a new presenter from a FaceApi
 * taken from the provider, runs the members injector over that object and returns it. The static
 * create method wraps the constructor.
 */
package com.velderen.soft.vlearn.ui.voice.registerVoice;

import com.velderen.soft.vlearn.api.face.FaceApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterVoicePresenter_Factory implements Factory<RegisterVoicePresenter> {
  private final MembersInjector<RegisterVoicePresenter> registerVoicePresenterMembersInjector;

  private final Provider<FaceApi> faceApiProvider;

  public RegisterVoicePresenter_Factory(
      MembersInjector<RegisterVoicePresenter> registerVoicePresenterMembersInjector,
      Provider<FaceApi> faceApiProvider) {
    // Both null checks are asserts, so they only take effect when assertions are enabled.
    assert registerVoicePresenterMembersInjector != null;
    this.registerVoicePresenterMembersInjector = registerVoicePresenterMembersInjector;
    assert faceApiProvider != null;
    this.faceApiProvider = faceApiProvider;
  }

  @Override
  public RegisterVoicePresenter get() {
    // The constructor runs first, so the FaceApi is already set when member injection runs on the
    // same object.
    return MembersInjectors.injectMembers(
        registerVoicePresenterMembersInjector,
        new RegisterVoicePresenter(faceApiProvider.get()));
  }

  public static Factory<RegisterVoicePresenter> create(
      MembersInjector<RegisterVoicePresenter> registerVoicePresenterMembersInjector,
      Provider<FaceApi> faceApiProvider) {
    return new RegisterVoicePresenter_Factory(
        registerVoicePresenterMembersInjector, faceApiProvider);
  }
}
