/*
 * Host-supplied hooks for running an automatic login and for reacting when it fails.
 */
package com.velderen.soft.httplibrary;

import com.velderen.soft.httplibrary.bean.HttpResult;

import rx.Observable;

public interface IHttpOperator<T> {

    Observable<HttpResult<T>> autoLogin();

    void onAutoLoginFailed();
}
