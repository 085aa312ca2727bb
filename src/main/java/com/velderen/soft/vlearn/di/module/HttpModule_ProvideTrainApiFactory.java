/*
 * Routes TrainApi requests through a Factory that delegates to HttpModule.provideTrainApi,
 * supplying the Retrofit from an injected provider on every get(). A null return is converted into
 * a NullPointerException with a fixed message; proxyProvideTrainApi calls the module without that
 * check.
 */
package com.velderen.soft.vlearn.di.module;

import com.velderen.soft.vlearn.api.train.TrainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideTrainApiFactory
    implements Factory<TrainApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideTrainApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @SuppressWarnings("null")
  @Override
  public TrainApi get() {  
    // Retrofit is resolved per call, not at construction, so building the factory does not yet ask
    // the provider for anything.
    return Preconditions.checkNotNull(
        module.provideTrainApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrainApi> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvideTrainApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideTrainApi(Retrofit)}. */
  public static TrainApi proxyProvideTrainApi(HttpModule instance, Retrofit retrofit) {
    return instance.provideTrainApi(retrofit);
  }
}
