/*
 * Provides NoticeApi through a Factory that, on each get(), obtains a Retrofit from
 * retrofitProvider and passes it to HttpModule.provideNoticeApi, returning the result only if it
 * is non-null.
 */
package com.velderen.soft.vlearn.di.module;

import com.velderen.soft.vlearn.api.notic.NoticeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideNoticeApiFactory
    implements Factory<NoticeApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideNoticeApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @SuppressWarnings("null")
  @Override
  public NoticeApi get() {  
    // The order is fixed: the Retrofit is fetched first, then the module runs, then the null
    // check; no result is stored between calls.
    return Preconditions.checkNotNull(
        module.provideNoticeApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoticeApi> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {  
    return new HttpModule_ProvideNoticeApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideNoticeApi(Retrofit)}. */
  public static NoticeApi proxyProvideNoticeApi(HttpModule instance, Retrofit retrofit) {
    // Bypasses the null check that get() applies.
    return instance.provideNoticeApi(retrofit);
  }
}
