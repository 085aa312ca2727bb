/*
 * Rx subscriber for HttpResult streams. onNext first passes the message to onMessage, then calls
 * onSuccess with the payload or onFailed with a Throwable built from the message. Stream errors
 * are logged and sent to onFailed.
 */
package com.velderen.soft.httplibrary.http;

import android.util.Log;

import com.velderen.soft.httplibrary.bean.HttpResult;

import rx.Subscriber;

/**
 * 不需要登录重试机制订阅
 */
public abstract class HttpResultSubscribe<T> extends Subscriber<HttpResult<T>> {

    public void onMessage(String message) {

    }

    /**
     * 成功回调
     * @param result
     */
    public abstract void onSuccess(T result);

    /**
     * 失败回调
     * @param throwable
     */
    public void onFailed(Throwable throwable){

    }

    @Override
    public void onNext(HttpResult<T> result) {
        onMessage(result.getMsg());
        // A success flag paired with a null result still counts as a failure.
        if (result.getSuccess() && result.getResult() != null){
            onSuccess(result.getResult());
        } else {
            onFailed(new Throwable(result.getMsg()));
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage();
        Log.e("HttpSubscribe", msg, e);
        onFailed(e);
    }

}
