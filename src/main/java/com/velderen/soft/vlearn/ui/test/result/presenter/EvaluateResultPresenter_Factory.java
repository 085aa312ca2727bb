/*
 * Builds an EvaluateResultPresenter on request. It takes one EvaluationApi and one KnowledgeApi
 * from their providers, passes them to the constructor, and then runs the members injector on the
 * new instance. Each get call yields a fresh presenter, and the static create method is the usual
 * way to obtain the factory.
 */
package com.velderen.soft.vlearn.ui.test.result.presenter;

import com.velderen.soft.vlearn.api.evaluation.EvaluationApi;
import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EvaluateResultPresenter_Factory implements Factory<EvaluateResultPresenter> {
  private final MembersInjector<EvaluateResultPresenter> evaluateResultPresenterMembersInjector;

  private final Provider<EvaluationApi> mEvaluationApiProvider;

  private final Provider<KnowledgeApi> mKnowledgeApiProvider;

  public EvaluateResultPresenter_Factory(
      MembersInjector<EvaluateResultPresenter> evaluateResultPresenterMembersInjector,
      Provider<EvaluationApi> mEvaluationApiProvider,
      Provider<KnowledgeApi> mKnowledgeApiProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null argument is stored
    // and fails later, inside get.
    assert evaluateResultPresenterMembersInjector != null;
    this.evaluateResultPresenterMembersInjector = evaluateResultPresenterMembersInjector;
    assert mEvaluationApiProvider != null;
    this.mEvaluationApiProvider = mEvaluationApiProvider;
    assert mKnowledgeApiProvider != null;
    this.mKnowledgeApiProvider = mKnowledgeApiProvider;
  }

  @Override
  public EvaluateResultPresenter get() {
    // The providers are queried on every call, so whether the API instances are shared depends on
    // how those providers are scoped.
    return MembersInjectors.injectMembers(
        evaluateResultPresenterMembersInjector,
        new EvaluateResultPresenter(mEvaluationApiProvider.get(), mKnowledgeApiProvider.get()));
  }

  /**
   * Only wraps the constructor and adds no caching.
   */
  public static Factory<EvaluateResultPresenter> create(
      MembersInjector<EvaluateResultPresenter> evaluateResultPresenterMembersInjector,
      Provider<EvaluationApi> mEvaluationApiProvider,
      Provider<KnowledgeApi> mKnowledgeApiProvider) {
    return new EvaluateResultPresenter_Factory(
        evaluateResultPresenterMembersInjector, mEvaluationApiProvider, mKnowledgeApiProvider);
  }
}
