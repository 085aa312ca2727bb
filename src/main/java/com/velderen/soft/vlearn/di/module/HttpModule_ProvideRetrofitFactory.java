/*
 * Supplies a Retrofit instance on demand: each get call asks the application provider for a
 * BaseApplication and passes it to HttpModule.provideRetrofit. Nothing is cached in this class, so
 * every get runs provideRetrofit again.
 */
package com.velderen.soft.vlearn.di.module;

import com.velderen.soft.vlearn.common.base.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideRetrofitFactory
    implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<BaseApplication> applicationProvider;

  public HttpModule_ProvideRetrofitFactory(
      HttpModule module, Provider<BaseApplication> applicationProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @SuppressWarnings("null")
  @Override
  public Retrofit get() {  
    // A null result from provideRetrofit becomes an exception with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.provideRetrofit(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      HttpModule module, Provider<BaseApplication> applicationProvider) {  
    return new HttpModule_ProvideRetrofitFactory(module, applicationProvider);
  }

  /** Proxies {@link HttpModule#provideRetrofit(BaseApplication)}. */
  public static Retrofit proxyProvideRetrofit(HttpModule instance, BaseApplication application) {
    // Calls the module directly with a given application, with no provider and no null check.
    return instance.provideRetrofit(application);
  }
}
