/*
 * Delegates MessageApi creation to HttpModule.provideMessageApi behind a Factory, taking the
 * Retrofit argument from an injected provider on every get() call. A null result from the module
 * is turned into a NullPointerException, so get() never returns null. proxyProvideMessageApi skips
 * that check.
 */
package com.velderen.soft.vlearn.di.module;

import com.velderen.soft.vlearn.api.message.MessageApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideMessageApiFactory
    implements Factory<MessageApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideMessageApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    // Runs only under enabled assertions, so it is not a guaranteed null guard.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @SuppressWarnings("null")
  @Override
  public MessageApi get() {  
    return Preconditions.checkNotNull(
        module.provideMessageApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageApi> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvideMessageApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideMessageApi(Retrofit)}. */
  public static MessageApi proxyProvideMessageApi(HttpModule instance, Retrofit retrofit) {
    return instance.provideMessageApi(retrofit);
  }
}
