/*
 * Dagger factory for FaceTipPresenter. Each get call builds a new presenter from the FaceApi the
 * provider returns at that moment, then runs the members injector on it before returning it.
 * create is a static shorthand for the constructor.
 */
package com.velderen.soft.vlearn.ui.face.tip;

import com.velderen.soft.vlearn.api.face.FaceApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FaceTipPresenter_Factory implements Factory<FaceTipPresenter> {
  private final MembersInjector<FaceTipPresenter> faceTipPresenterMembersInjector;

  private final Provider<FaceApi> faceApiProvider;

  public FaceTipPresenter_Factory(
      MembersInjector<FaceTipPresenter> faceTipPresenterMembersInjector,
      Provider<FaceApi> faceApiProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise null arguments are
    // accepted here.
    assert faceTipPresenterMembersInjector != null;
    this.faceTipPresenterMembersInjector = faceTipPresenterMembersInjector;
    assert faceApiProvider != null;
    this.faceApiProvider = faceApiProvider;
  }

  @Override
  public FaceTipPresenter get() {
    // Constructor injection comes first and member injection second, so any injected fields are
    // set only after the constructor has finished.
    return MembersInjectors.injectMembers(
        faceTipPresenterMembersInjector, new FaceTipPresenter(faceApiProvider.get()));
  }

  public static Factory<FaceTipPresenter> create(
      MembersInjector<FaceTipPresenter> faceTipPresenterMembersInjector,
      Provider<FaceApi> faceApiProvider) {
    return new FaceTipPresenter_Factory(faceTipPresenterMembersInjector, faceApiProvider);
  }
}
