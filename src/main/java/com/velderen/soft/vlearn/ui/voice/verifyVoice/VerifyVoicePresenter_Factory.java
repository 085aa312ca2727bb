/*
 * Builds VerifyVoicePresenter instances. Each get call makes a new presenter from a FaceApi taken
 * from the provider, runs the members injector over that object and returns it. The static create
 * method wraps the constructor.
 */
package com.velderen.soft.vlearn.ui.voice.verifyVoice;

import com.velderen.soft.vlearn.api.face.FaceApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VerifyVoicePresenter_Factory implements Factory<VerifyVoicePresenter> {
  private final MembersInjector<VerifyVoicePresenter> verifyVoicePresenterMembersInjector;

  private final Provider<FaceApi> faceApiProvider;

  public VerifyVoicePresenter_Factory(
      MembersInjector<VerifyVoicePresenter> verifyVoicePresenterMembersInjector,
      Provider<FaceApi> faceApiProvider) {
    // Both null checks are asserts, so they only take effect when assertions are enabled.
    assert verifyVoicePresenterMembersInjector != null;
    this.verifyVoicePresenterMembersInjector = verifyVoicePresenterMembersInjector;
    assert faceApiProvider != null;
    this.faceApiProvider = faceApiProvider;
  }

  @Override
  public VerifyVoicePresenter get() {
    // The constructor runs first, so the FaceApi is already set when member injection runs on the
    // same object.
    return MembersInjectors.injectMembers(
        verifyVoicePresenterMembersInjector, new VerifyVoicePresenter(faceApiProvider.get()));
  }

  public static Factory<VerifyVoicePresenter> create(
      MembersInjector<VerifyVoicePresenter> verifyVoicePresenterMembersInjector,
      Provider<FaceApi> faceApiProvider) {
    return new VerifyVoicePresenter_Factory(verifyVoicePresenterMembersInjector, faceApiProvider);
  }
}
