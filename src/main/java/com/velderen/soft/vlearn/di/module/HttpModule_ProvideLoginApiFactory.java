/*
 * Exposes HttpModule.provideLoginApi as a Factory of LoginApi: get() fetches Retrofit from its
 * provider, lets the module build the API from it and returns the result after a non-null check.
 */
package com.velderen.soft.vlearn.di.module;

import com.velderen.soft.vlearn.api.login.LoginApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideLoginApiFactory
    implements Factory<LoginApi> {
  private final HttpModule module;

  /**
   * Held as a provider rather than a Retrofit, so the instance is resolved on each get(), not at
   * construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideLoginApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @SuppressWarnings("null")
  @Override
  public LoginApi get() {  
    return Preconditions.checkNotNull(
        module.provideLoginApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginApi> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvideLoginApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideLoginApi(Retrofit)}. */
  public static LoginApi proxyProvideLoginApi(HttpModule instance, Retrofit retrofit) {
    // Unlike get(), this path passes any null straight through.
    return instance.provideLoginApi(retrofit);
  }
}
