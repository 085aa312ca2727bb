/*
 * Saves the Set-Cookie headers of each response into default SharedPreferences, keyed by
 * PREF_COOKIES, for AddCookiesInterceptor to send later. Cookies are merged by name, so a new
 * value replaces the old one and cookies with other names stay.
 */
package com.velderen.soft.httplibrary.interceptor;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 保存服务器返回的 cookie(会话), 以后的请求由 AddCookiesInterceptor 带上
 */
public class ReceivedCookiesInterceptor implements Interceptor {

    /** 保存 cookie 的 key, 与 AddCookiesInterceptor 一致 */
    static final String PREF_COOKIES = "cookies_x";

    /**
     * Used only to reach the default SharedPreferences.
     */
    private Context mContext;

    public ReceivedCookiesInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request is sent first; cookies are saved only after a response arrives, and the
        // response itself is returned unchanged.
        Response originalResponse = chain.proceed(chain.request());
        List<String> headers = originalResponse.headers("Set-Cookie");
        // Responses without Set-Cookie leave the stored set untouched and skip the preferences
        // write.
        if (!headers.isEmpty()) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            // Copied into a new HashSet because the set returned by getStringSet must not be
            // modified in place.
            HashSet<String> cookies = new HashSet<>(prefs.getStringSet(PREF_COOKIES, new HashSet<String>()));
            // Example: stored {"sid=old; Path=/", "lang=zh"} with header "sid=new; Path=/" removes
            // the "sid" entry by name, then adds the new one, giving {"lang=zh", "sid=new;
            // Path=/"}.
            for (String header : headers) {
                String name = cookieName(header);
                Iterator<String> it = cookies.iterator();
                while (it.hasNext()) {
                    if (cookieName(it.next()).equals(name)) {
                        it.remove();
                    }
                }
                // The full header string, with its attributes, is stored; AddCookiesInterceptor
                // cuts it down to name=value when sending.
                cookies.add(header);
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putStringSet(PREF_COOKIES, cookies);
            // apply writes asynchronously, so a request sent at the same moment may still read the
            // old set.
            editor.apply();
        }
        return originalResponse;
    }

    /**
     * Takes the text before the first "=" and trims it, so " sid=abc; Path=/" gives "sid"; with no
     * "=", the whole trimmed string is the name.
     */
    private static String cookieName(String cookie) {
        int eq = cookie.indexOf('=');
        return (eq < 0 ? cookie : cookie.substring(0, eq)).trim();
    }
}
