/*
 * Runtime exception with no message that logs a "re-login succeeded" warning each time one is
 * constructed.
 */
package com.velderen.soft.httplibrary.http;

import android.util.Log;

public class LoginSucceedThrowable extends RuntimeException{

    private static final String TAG = LoginSucceedThrowable.class.getSimpleName();

    public LoginSucceedThrowable() {
        Log.w(TAG, "重新登录成功！");
    }

}
