/*
 * Holds the Application and the IHttpOperator passed to init in static fields. getLoginOperator
 * and onAutoLoginFailed only forward to that operator, so init must run before either is called.
 */
package com.velderen.soft.httplibrary;

import android.app.Application;

import com.velderen.soft.httplibrary.bean.HttpResult;

import rx.Observable;

/**
 * HttpLibrary
 */
public class HttpLibrary {

    /**application*/
    public static Application application = null;

    public static IHttpOperator httpOperator;

    private HttpLibrary() {
        // 不允许实例化
    }

    public static void init(Application application, IHttpOperator operator) {
        HttpLibrary.application = application;
        httpOperator = operator;
    }

    public static Observable<HttpResult> getLoginOperator(){
        return httpOperator.autoLogin();
    }

    public static void onAutoLoginFailed(){
        httpOperator.onAutoLoginFailed();
    }

}
