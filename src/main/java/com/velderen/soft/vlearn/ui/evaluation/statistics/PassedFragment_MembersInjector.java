/*
 * Gives a PassedFragment its EvaluationApi from a Dagger Provider. injectMembers throws
 * NullPointerException for a null fragment, then calls get() on the provider once.
 * injectMEvaluationApi assigns the field the same way but skips the null check.
 */
package com.velderen.soft.vlearn.ui.evaluation.statistics;

import com.velderen.soft.vlearn.api.evaluation.EvaluationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassedFragment_MembersInjector implements MembersInjector<PassedFragment> {
  private final Provider<EvaluationApi> mEvaluationApiProvider;

  public PassedFragment_MembersInjector(Provider<EvaluationApi> mEvaluationApiProvider) {
    // Checked only when Java assertions are enabled.
    assert mEvaluationApiProvider != null;
    this.mEvaluationApiProvider = mEvaluationApiProvider;
  }

  public static MembersInjector<PassedFragment> create(
      Provider<EvaluationApi> mEvaluationApiProvider) {
    return new PassedFragment_MembersInjector(mEvaluationApiProvider);
  }

  @Override
  public void injectMembers(PassedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, which lets this same-package class set it directly.
    instance.mEvaluationApi = mEvaluationApiProvider.get();
  }

  public static void injectMEvaluationApi(
      PassedFragment instance, Provider<EvaluationApi> mEvaluationApiProvider) {
    instance.mEvaluationApi = mEvaluationApiProvider.get();
  }
}
