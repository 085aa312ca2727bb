/*
 * Produces UploadApi through a Factory backed by HttpModule.provideUploadApi: get() takes a
 * Retrofit from retrofitProvider, passes it to the module and returns the result, throwing
 * NullPointerException on null.
 */
package com.velderen.soft.vlearn.di.module;

import com.velderen.soft.vlearn.api.upload.UploadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideUploadApiFactory
    implements Factory<UploadApi> {
  private final HttpModule module;

  /**
   * Queried afresh in every get(); whether that yields one shared Retrofit depends on the provider
   * passed in.
   */
  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideUploadApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @SuppressWarnings("null")
  @Override
  public UploadApi get() {  
    return Preconditions.checkNotNull(
        module.provideUploadApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadApi> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvideUploadApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideUploadApi(Retrofit)}. */
  public static UploadApi proxyProvideUploadApi(HttpModule instance, Retrofit retrofit) {
    // Returns the module's result as is, null included.
    return instance.provideUploadApi(retrofit);
  }
}
