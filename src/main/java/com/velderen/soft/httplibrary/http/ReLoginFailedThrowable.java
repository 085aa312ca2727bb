/*
 * Runtime exception with no message that logs a "re-login failed" warning when it is constructed.
 * HttpSubscribe.onError reports it to HttpLibrary.
 */
package com.velderen.soft.httplibrary.http;

import android.util.Log;

public class ReLoginFailedThrowable extends RuntimeException{

    private static final String TAG = ReLoginFailedThrowable.class.getSimpleName();

    public ReLoginFailedThrowable() {
        Log.w(TAG, "重新登录失败！");
    }

}
