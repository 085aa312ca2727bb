/*
 * Backs RankApi injection with a Factory: get() calls HttpModule.provideRankApi with a Retrofit
 * taken from retrofitProvider at that moment, and fails with NullPointerException if the module
 * returns null.
 */
package com.velderen.soft.vlearn.di.module;

import com.velderen.soft.vlearn.api.rank.RankApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideRankApiFactory
    implements Factory<RankApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideRankApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @SuppressWarnings("null")
  @Override
  public RankApi get() {  
    // No instance is kept, so repeated calls yield whatever the module builds each time from the
    // current Retrofit.
    return Preconditions.checkNotNull(
        module.provideRankApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as calling the constructor directly.
   */
  public static Factory<RankApi> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvideRankApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideRankApi(Retrofit)}. */
  public static RankApi proxyProvideRankApi(HttpModule instance, Retrofit retrofit) {
    return instance.provideRankApi(retrofit);
  }
}
