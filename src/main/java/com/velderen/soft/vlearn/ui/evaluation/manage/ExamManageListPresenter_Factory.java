/*
 * Creates a fresh ExamManageListPresenter on each get. It builds the presenter with an
 * EvaluationApi taken from the provider, then runs the members injector on it before returning.
 * Injected members are therefore filled only after the constructor has finished.
 */
package com.velderen.soft.vlearn.ui.evaluation.manage;

import com.velderen.soft.vlearn.api.evaluation.EvaluationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExamManageListPresenter_Factory implements Factory<ExamManageListPresenter> {
  private final MembersInjector<ExamManageListPresenter> examManageListPresenterMembersInjector;

  private final Provider<EvaluationApi> evaluationApiProvider;

  public ExamManageListPresenter_Factory(
      MembersInjector<ExamManageListPresenter> examManageListPresenterMembersInjector,
      Provider<EvaluationApi> evaluationApiProvider) {
    assert examManageListPresenterMembersInjector != null;
    this.examManageListPresenterMembersInjector = examManageListPresenterMembersInjector;
    assert evaluationApiProvider != null;
    this.evaluationApiProvider = evaluationApiProvider;
  }

  @Override
  public ExamManageListPresenter get() {
    // The provider is queried on each call, so each presenter gets whatever EvaluationApi the
    // provider returns at that moment.
    return MembersInjectors.injectMembers(
        examManageListPresenterMembersInjector, new ExamManageListPresenter(evaluationApiProvider.get()));
  }

  public static Factory<ExamManageListPresenter> create(
      MembersInjector<ExamManageListPresenter> examManageListPresenterMembersInjector,
      Provider<EvaluationApi> evaluationApiProvider) {
    return new ExamManageListPresenter_Factory(examManageListPresenterMembersInjector, evaluationApiProvider);
  }
}
