/*
 * Supplies KnowledgeApi instances through a Factory that delegates to HttpModule.provideKnowledge,
 * feeding it whatever Retrofit the injected provider returns at call time. create is the static
 * way to build the factory, and proxyProvideKnowledge offers the same module call without the null
 * check.
 */
package com.velderen.soft.vlearn.di.module;

import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideKnowledgeFactory
    implements Factory<KnowledgeApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideKnowledgeFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @SuppressWarnings("null")
  @Override
  public KnowledgeApi get() {  
    // Each call re-reads retrofitProvider and re-invokes the module; a null from provideKnowledge
    // becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideKnowledge(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KnowledgeApi> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvideKnowledgeFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideKnowledge(Retrofit)}. */
  public static KnowledgeApi proxyProvideKnowledge(HttpModule instance, Retrofit retrofit) {
    return instance.provideKnowledge(retrofit);
  }
}
