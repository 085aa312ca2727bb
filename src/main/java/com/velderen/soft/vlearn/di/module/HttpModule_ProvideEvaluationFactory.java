/*
 * Turns HttpModule.provideEvaluation into a Factory: get() pulls a Retrofit from the injected
 * provider, hands it to the module and returns the EvaluationApi, throwing if the module returns
 * null. proxyProvideEvaluation calls the module directly without that check.
 */
package com.velderen.soft.vlearn.di.module;

import com.velderen.soft.vlearn.api.evaluation.EvaluationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideEvaluationFactory
    implements Factory<EvaluationApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideEvaluationFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    // Asserts run only when assertions are enabled; otherwise a null argument is stored and first
    // fails inside get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @SuppressWarnings("null")
  @Override
  public EvaluationApi get() {  
    // Nothing is cached here, so each call fetches retrofitProvider again and re-runs
    // provideEvaluation.
    return Preconditions.checkNotNull(
        module.provideEvaluation(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EvaluationApi> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvideEvaluationFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideEvaluation(Retrofit)}. */
  public static EvaluationApi proxyProvideEvaluation(HttpModule instance, Retrofit retrofit) {
    return instance.provideEvaluation(retrofit);
  }
}
