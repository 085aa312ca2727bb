/*
 * Dagger factory that builds a new ReLoginOperator on each get(), taking a fresh LoginApi from the
 * supplied provider every time.
 */
package com.velderen.soft.vlearn.common.base.http;

import com.velderen.soft.vlearn.api.login.LoginApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReLoginOperator_Factory implements Factory<ReLoginOperator> {
    private final Provider<LoginApi> loginApiProvider;

    public ReLoginOperator_Factory(Provider<LoginApi> loginApiProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider fails later,
        // in get().
        assert loginApiProvider != null;
        this.loginApiProvider = loginApiProvider;
    }

    @Override
    public ReLoginOperator get() {
        return new ReLoginOperator(loginApiProvider.get());
    }

    public static Factory<ReLoginOperator> create(Provider<LoginApi> loginApiProvider) {
        return new ReLoginOperator_Factory(loginApiProvider);
    }
}
