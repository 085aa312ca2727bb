/*
 * Wraps HttpModule.provideWorkApi as a Factory of WorkApi, obtaining Retrofit from its provider
 * each time get() runs and guarding the return value against null.
 */
package com.velderen.soft.vlearn.di.module;

import com.velderen.soft.vlearn.api.work.WorkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideWorkApiFactory
    implements Factory<WorkApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideWorkApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    // Enforced only when assertions are enabled; otherwise a null module leads to a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @SuppressWarnings("null")
  @Override
  public WorkApi get() {  
    // Nothing is cached between calls; a null from provideWorkApi raises NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideWorkApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkApi> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvideWorkApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideWorkApi(Retrofit)}. */
  public static WorkApi proxyProvideWorkApi(HttpModule instance, Retrofit retrofit) {
    return instance.provideWorkApi(retrofit);
  }
}
