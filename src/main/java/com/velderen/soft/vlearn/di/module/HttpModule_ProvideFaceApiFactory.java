/*
 * Wraps HttpModule.provideFaceApi as a Factory of FaceApi: each get() asks retrofitProvider for a
 * Retrofit, passes it to the module and returns the result, or throws NullPointerException with a
 * fixed message if it is null.
 */
package com.velderen.soft.vlearn.di.module;

import com.velderen.soft.vlearn.api.face.FaceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideFaceApiFactory
    implements Factory<FaceApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideFaceApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    // Checked only when assertions are enabled, so with them off a null module surfaces as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @SuppressWarnings("null")
  @Override
  public FaceApi get() {  
    return Preconditions.checkNotNull(
        module.provideFaceApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FaceApi> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvideFaceApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideFaceApi(Retrofit)}. */
  public static FaceApi proxyProvideFaceApi(HttpModule instance, Retrofit retrofit) {
    return instance.provideFaceApi(retrofit);
  }
}
