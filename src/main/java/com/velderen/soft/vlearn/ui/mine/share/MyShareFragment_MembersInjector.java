/*
 * Supplies MyShareFragment's LoginApi. injectMembers fetches a value from the Provider and writes
 * it straight into the fragment's public mLoginApi field.
 */
package com.velderen.soft.vlearn.ui.mine.share;

import com.velderen.soft.vlearn.api.login.LoginApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyShareFragment_MembersInjector
    implements MembersInjector<MyShareFragment> {
  private final Provider<LoginApi> mLoginApiProvider;

  public MyShareFragment_MembersInjector(Provider<LoginApi> mLoginApiProvider) {
    // The assert only checks when Java assertions are enabled. Otherwise a null provider fails
    // later, inside injectMembers.
    assert mLoginApiProvider != null;
    this.mLoginApiProvider = mLoginApiProvider;
  }

  public static MembersInjector<MyShareFragment> create(Provider<LoginApi> mLoginApiProvider) {
    return new MyShareFragment_MembersInjector(mLoginApiProvider);
  }

  @Override
  public void injectMembers(MyShareFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on each injection, so every fragment instance receives whatever the provider
    // yields at that moment.
    instance.mLoginApi = mLoginApiProvider.get();
  }
}
