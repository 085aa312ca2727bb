/*
 * Dagger factory that builds a VerifyFacePresenter from a FaceApi provider and then applies the
 * presenter's members injector. get makes a new presenter on every call; create only wraps the
 * constructor.
 */
package com.velderen.soft.vlearn.ui.face.verify;

import com.velderen.soft.vlearn.api.face.FaceApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VerifyFacePresenter_Factory implements Factory<VerifyFacePresenter> {
  private final MembersInjector<VerifyFacePresenter> verifyFacePresenterMembersInjector;

  private final Provider<FaceApi> faceApiProvider;

  public VerifyFacePresenter_Factory(
      MembersInjector<VerifyFacePresenter> verifyFacePresenterMembersInjector,
      Provider<FaceApi> faceApiProvider) {
    assert verifyFacePresenterMembersInjector != null;
    this.verifyFacePresenterMembersInjector = verifyFacePresenterMembersInjector;
    // Like the assert above, this check only runs with assertions enabled.
    assert faceApiProvider != null;
    this.faceApiProvider = faceApiProvider;
  }

  @Override
  public VerifyFacePresenter get() {
    // Constructor injection happens first, then field injection on the new instance, which
    // injectMembers returns.
    return MembersInjectors.injectMembers(
        verifyFacePresenterMembersInjector, new VerifyFacePresenter(faceApiProvider.get()));
  }

  public static Factory<VerifyFacePresenter> create(
      MembersInjector<VerifyFacePresenter> verifyFacePresenterMembersInjector,
      Provider<FaceApi> faceApiProvider) {
    return new VerifyFacePresenter_Factory(verifyFacePresenterMembersInjector, faceApiProvider);
  }
}
