/*
 * Dagger members injector that sets BaseApplication's package-visible mReLoginOperator field from
 * a provider. create wraps the provider; injectMembers rejects null and calls the provider once
 * per injection.
 */
package com.velderen.soft.vlearn.common.base;

import com.velderen.soft.vlearn.common.base.http.ReLoginOperator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<ReLoginOperator> mReLoginOperatorProvider;

  public BaseApplication_MembersInjector(Provider<ReLoginOperator> mReLoginOperatorProvider) {
    assert mReLoginOperatorProvider != null;
    this.mReLoginOperatorProvider = mReLoginOperatorProvider;
  }

  public static MembersInjector<BaseApplication> create(
      Provider<ReLoginOperator> mReLoginOperatorProvider) {
    return new BaseApplication_MembersInjector(mReLoginOperatorProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() on each call, so whether instances are shared depends on the provider's binding.
    instance.mReLoginOperator = mReLoginOperatorProvider.get();
  }

  /**
   * Static form without the null check; a null instance fails on the field write.
   */
  public static void injectMReLoginOperator(
      BaseApplication instance, Provider<ReLoginOperator> mReLoginOperatorProvider) {
    instance.mReLoginOperator = mReLoginOperatorProvider.get();
  }
}
