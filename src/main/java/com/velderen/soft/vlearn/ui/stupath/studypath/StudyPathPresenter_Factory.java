/*
 * Supplies StudyPathPresenter instances for injection. Each get call takes a PathApi from the
 * provider, constructs a presenter with it, then runs the members injector on that presenter and
 * returns it. Both dependencies are checked for null only when Java assertions are enabled.
 */
package com.velderen.soft.vlearn.ui.stupath.studypath;

import com.velderen.soft.vlearn.api.path.PathApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StudyPathPresenter_Factory implements Factory<StudyPathPresenter> {
  private final MembersInjector<StudyPathPresenter> studyPathPresenterMembersInjector;
  private final Provider<PathApi> apiProvider;

  public StudyPathPresenter_Factory(
      MembersInjector<StudyPathPresenter> studyPathPresenterMembersInjector,
      Provider<PathApi> apiProvider) {
    assert studyPathPresenterMembersInjector != null;
    this.studyPathPresenterMembersInjector = studyPathPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public StudyPathPresenter get() {
    // Builds a new presenter on every call; this factory caches nothing.
    return MembersInjectors.injectMembers(
        studyPathPresenterMembersInjector, new StudyPathPresenter(apiProvider.get()));
  }

  public static Factory<StudyPathPresenter> create(
      MembersInjector<StudyPathPresenter> studyPathPresenterMembersInjector,
      Provider<PathApi> apiProvider) {
    return new StudyPathPresenter_Factory(studyPathPresenterMembersInjector, apiProvider);
  }
}
