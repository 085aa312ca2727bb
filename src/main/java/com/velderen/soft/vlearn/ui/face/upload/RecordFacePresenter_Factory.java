/*
 * Dagger factory for RecordFacePresenter. Every get call creates a separate presenter from the
 * FaceApi its provider returns at that moment and runs the members injector on it before handing
 * it out. create is a static shorthand for the constructor.
 */
package com.velderen.soft.vlearn.ui.face.upload;

import com.velderen.soft.vlearn.api.face.FaceApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecordFacePresenter_Factory implements Factory<RecordFacePresenter> {
  private final MembersInjector<RecordFacePresenter> recordFacePresenterMembersInjector;

  private final Provider<FaceApi> faceApiProvider;

  public RecordFacePresenter_Factory(
      MembersInjector<RecordFacePresenter> recordFacePresenterMembersInjector,
      Provider<FaceApi> faceApiProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled; otherwise null
    // arguments pass through.
    assert recordFacePresenterMembersInjector != null;
    this.recordFacePresenterMembersInjector = recordFacePresenterMembersInjector;
    assert faceApiProvider != null;
    this.faceApiProvider = faceApiProvider;
  }

  @Override
  public RecordFacePresenter get() {
    // The presenter is fully constructed before member injection runs on it, so any injected
    // fields are set only after the constructor has finished.
    return MembersInjectors.injectMembers(
        recordFacePresenterMembersInjector, new RecordFacePresenter(faceApiProvider.get()));
  }

  public static Factory<RecordFacePresenter> create(
      MembersInjector<RecordFacePresenter> recordFacePresenterMembersInjector,
      Provider<FaceApi> faceApiProvider) {
    return new RecordFacePresenter_Factory(recordFacePresenterMembersInjector, faceApiProvider);
  }
}
