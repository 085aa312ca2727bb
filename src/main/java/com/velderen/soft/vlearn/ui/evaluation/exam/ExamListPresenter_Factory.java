/*
 * Builds a new ExamListPresenter on every get call. It takes an EvaluationApi from its provider,
 * passes it to the constructor, then runs the members injector on the new instance before
 * returning it. Because construction comes first, fields filled by member injection are not yet
 * set while the constructor runs.
 */
package com.velderen.soft.vlearn.ui.evaluation.exam;

import com.velderen.soft.vlearn.api.evaluation.EvaluationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExamListPresenter_Factory implements Factory<ExamListPresenter> {
  private final MembersInjector<ExamListPresenter> examListPresenterMembersInjector;

  private final Provider<EvaluationApi> evaluationApiProvider;

  public ExamListPresenter_Factory(
      MembersInjector<ExamListPresenter> examListPresenterMembersInjector,
      Provider<EvaluationApi> evaluationApiProvider) {
    assert examListPresenterMembersInjector != null;
    this.examListPresenterMembersInjector = examListPresenterMembersInjector;
    assert evaluationApiProvider != null;
    this.evaluationApiProvider = evaluationApiProvider;
  }

  @Override
  public ExamListPresenter get() {
    return MembersInjectors.injectMembers(
        examListPresenterMembersInjector, new ExamListPresenter(evaluationApiProvider.get()));
  }

  public static Factory<ExamListPresenter> create(
      MembersInjector<ExamListPresenter> examListPresenterMembersInjector,
      Provider<EvaluationApi> evaluationApiProvider) {
    // Static entry point equal to calling the constructor with the same two arguments.
    return new ExamListPresenter_Factory(examListPresenterMembersInjector, evaluationApiProvider);
  }
}
