/*
 * Makes HttpModule.providePathApi available as a Factory of PathApi, fetching Retrofit lazily from
 * its provider each time get() is called and rejecting a null return with NullPointerException.
 */
package com.velderen.soft.vlearn.di.module;

import com.velderen.soft.vlearn.api.path.PathApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvidePathApiFactory
    implements Factory<PathApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvidePathApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    // With assertions disabled these checks do nothing and null arguments are stored as given.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @SuppressWarnings("null")
  @Override
  public PathApi get() {  
    return Preconditions.checkNotNull(
        module.providePathApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PathApi> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvidePathApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#providePathApi(Retrofit)}. */
  public static PathApi proxyProvidePathApi(HttpModule instance, Retrofit retrofit) {
    // Same module call as get(), but a null result is returned unchanged.
    return instance.providePathApi(retrofit);
  }
}
