/*
 * Adds the cookies saved by ReceivedCookiesInterceptor to each outgoing request. It reads the
 * stored Set-Cookie strings from default SharedPreferences under the shared key and adds one
 * Cookie header per entry.
 */
package com.velderen.soft.httplibrary.interceptor;

import android.content.Context;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给请求带上 ReceivedCookiesInterceptor 保存的 cookie
 */
public class AddCookiesInterceptor implements Interceptor {

    /**
     * Used only to reach the default SharedPreferences, where the cookie set is stored.
     */
    private Context mContext;

    public AddCookiesInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // Falls back to an empty set when nothing is saved yet, so the first request goes out with
        // no Cookie header.
        Set<String> cookies = PreferenceManager.getDefaultSharedPreferences(mContext)
                .getStringSet(ReceivedCookiesInterceptor.PREF_COOKIES, new HashSet<String>());
        // For example, "sid=abc; Path=/; HttpOnly" is split at the first ";" and sent as "Cookie:
        // sid=abc". A string with no ";" is sent whole.
        for (String cookie : cookies) {
            // 保存的是 Set-Cookie 的值, 只带上 name=value 部分
            builder.addHeader("Cookie", cookie.split(";")[0]);
        }
        return chain.proceed(builder.build());
    }
}
