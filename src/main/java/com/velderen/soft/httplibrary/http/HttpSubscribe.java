/*
 * Rx subscriber that routes each emission to onSucceed or onFailed. An HttpResult is judged by its
 * success flag, and any other value counts as success. Errors reach onFailed with friendlier text,
 * and a failed re-login is also reported to HttpLibrary.
 */
package com.velderen.soft.httplibrary.http;

import com.velderen.soft.httplibrary.HttpLibrary;
import com.velderen.soft.httplibrary.bean.HttpResult;

import rx.Subscriber;

/**
 * HttpSubscribe
 */
public abstract class HttpSubscribe<T> extends Subscriber<T> {


    /**
     * 成功回调
     *
     * @param response
     */
    public abstract void onSucceed(T response);

    /**
     * 失败回调
     *
     * @param throwable
     */
    public abstract void onFailed(Throwable throwable);

    @Override
    public void onError(Throwable e) {
        // The original exception is replaced, so onFailed sees only the rewritten message and not
        // the exception type. That is why the ReLoginFailedThrowable check below tests e itself.
        onFailed(new Throwable(HttpCodeUtils.getStupidReadMsg(e.getMessage())));
        onCompleted();

        if (e instanceof ReLoginFailedThrowable){
            HttpLibrary.onAutoLoginFailed();
        }
    }

    @Override
    public void onNext(T response) {
        if (response instanceof HttpResult) {// HttpResult 按 success 字段区分成功或失败
            if (((HttpResult) response).getSuccess()) {
                onSucceed(response);
                onCompleted();
            } else {
                String errorMsg = ((HttpResult) response).getMsg();
                onFailed(new Throwable(errorMsg));
            }
        } else {//不是 HttpResult 时直接回调成功
            onSucceed(response);
            onCompleted();
        }
    }

    @Override
    public void onCompleted() {

    }

}
