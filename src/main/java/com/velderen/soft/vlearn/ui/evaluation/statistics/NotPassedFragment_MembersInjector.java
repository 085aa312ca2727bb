/*
 * Assigns the EvaluationApi field of a NotPassedFragment from a Dagger Provider. create and the
 * constructor hold the provider. injectMembers rejects a null fragment with NullPointerException
 * and then takes one instance from the provider. injectMEvaluationApi makes the same assignment
 * without the null check.
 */
package com.velderen.soft.vlearn.ui.evaluation.statistics;

import com.velderen.soft.vlearn.api.evaluation.EvaluationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotPassedFragment_MembersInjector
    implements MembersInjector<NotPassedFragment> {
  private final Provider<EvaluationApi> mEvaluationApiProvider;

  public NotPassedFragment_MembersInjector(Provider<EvaluationApi> mEvaluationApiProvider) {
    // The check runs only when Java assertions are enabled; otherwise a null provider fails later,
    // at get().
    assert mEvaluationApiProvider != null;
    this.mEvaluationApiProvider = mEvaluationApiProvider;
  }

  public static MembersInjector<NotPassedFragment> create(
      Provider<EvaluationApi> mEvaluationApiProvider) {
    return new NotPassedFragment_MembersInjector(mEvaluationApiProvider);
  }

  @Override
  public void injectMembers(NotPassedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This works because the field is package-private and this class is in the same package.
    instance.mEvaluationApi = mEvaluationApiProvider.get();
  }

  public static void injectMEvaluationApi(
      NotPassedFragment instance, Provider<EvaluationApi> mEvaluationApiProvider) {
    instance.mEvaluationApi = mEvaluationApiProvider.get();
  }
}
