/*
 * Supplies ExamRecordPresenter instances for dependency injection. Each get call builds a new
 * presenter from the API provider's current value, then runs the members injector on it before
 * returning. Both collaborators are checked for null when asserts are enabled.
 */
package com.velderen.soft.vlearn.ui.evaluation.record;

import com.velderen.soft.vlearn.api.evaluation.EvaluationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExamRecordPresenter_Factory implements Factory<ExamRecordPresenter> {
  private final MembersInjector<ExamRecordPresenter> examRecordPresenterMembersInjector;

  private final Provider<EvaluationApi> evaluationApiProvider;

  public ExamRecordPresenter_Factory(
      MembersInjector<ExamRecordPresenter> examRecordPresenterMembersInjector,
      Provider<EvaluationApi> evaluationApiProvider) {
    assert examRecordPresenterMembersInjector != null;
    this.examRecordPresenterMembersInjector = examRecordPresenterMembersInjector;
    assert evaluationApiProvider != null;
    this.evaluationApiProvider = evaluationApiProvider;
  }

  @Override
  public ExamRecordPresenter get() {
    // The constructor gets its dependency first, and member injection then runs on the new
    // instance before it is handed out.
    return MembersInjectors.injectMembers(
        examRecordPresenterMembersInjector,
        new ExamRecordPresenter(evaluationApiProvider.get()));
  }

  public static Factory<ExamRecordPresenter> create(
      MembersInjector<ExamRecordPresenter> examRecordPresenterMembersInjector,
      Provider<EvaluationApi> evaluationApiProvider) {
    return new ExamRecordPresenter_Factory(examRecordPresenterMembersInjector, evaluationApiProvider);
  }
}
