/*
 * Lets Dagger obtain an EmployeeApi by calling HttpModule.provideEmployeeApi with the Retrofit
 * supplied by retrofitProvider. The get method checks the result for null, while the static proxy
 * calls the module method directly.
 */
package com.velderen.soft.vlearn.di.module;

import com.velderen.soft.vlearn.api.employee.EmployeeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideEmployeeApiFactory implements Factory<EmployeeApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideEmployeeApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EmployeeApi get() {
    // The Retrofit provider is asked on every call, so the result uses whatever Retrofit that
    // provider scopes. A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideEmployeeApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmployeeApi> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideEmployeeApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideEmployeeApi(Retrofit)}. */
  public static EmployeeApi proxyProvideEmployeeApi(HttpModule instance, Retrofit retrofit) {
    // Takes Retrofit as an argument rather than from a provider, and returns the module's value
    // with no null check.
    return instance.provideEmployeeApi(retrofit);
  }
}
