/*
 * Supplies EvaluatePresenter instances to Dagger. Each get builds a new presenter from an
 * EvaluationApi taken from the provider, then runs the members injector on it. The static create
 * method returns a factory, and the constructor's non-null asserts are checked only when
 * assertions are enabled.
 */
package com.velderen.soft.vlearn.ui.test.evaluate;

import com.velderen.soft.vlearn.api.evaluation.EvaluationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EvaluatePresenter_Factory implements Factory<EvaluatePresenter> {
  private final MembersInjector<EvaluatePresenter> evaluatePresenterMembersInjector;

  private final Provider<EvaluationApi> apiProvider;

  public EvaluatePresenter_Factory(
      MembersInjector<EvaluatePresenter> evaluatePresenterMembersInjector,
      Provider<EvaluationApi> apiProvider) {
    assert evaluatePresenterMembersInjector != null;
    this.evaluatePresenterMembersInjector = evaluatePresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public EvaluatePresenter get() {
    // No caching: every call builds a fresh presenter and asks the provider for the api again.
    return MembersInjectors.injectMembers(
        evaluatePresenterMembersInjector, new EvaluatePresenter(apiProvider.get()));
  }

  public static Factory<EvaluatePresenter> create(
      MembersInjector<EvaluatePresenter> evaluatePresenterMembersInjector,
      Provider<EvaluationApi> apiProvider) {
    return new EvaluatePresenter_Factory(evaluatePresenterMembersInjector, apiProvider);
  }
}
