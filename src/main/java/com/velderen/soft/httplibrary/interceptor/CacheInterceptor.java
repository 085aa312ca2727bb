package com.velderen.soft.httplibrary.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velderen.soft.httplibrary.HttpLibrary;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 缓存: 有网络时每次向服务器请求; 没有网络时读缓存
 */
public class CacheInterceptor implements Interceptor {

    /** 没有网络时缓存的有效期: 4周 */
    private static final int MAX_STALE = 60 * 60 * 24 * 28;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean connected = isNetworkConnected();
        if (!connected) {
            // With FORCE_CACHE and no cached entry, OkHttp answers with a 504 response and does
            // not touch the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response response = chain.proceed(request);
        // max-age=0 online means a stored copy counts as stale at once, so the next online request
        // goes to the server again; offline, only-if-cached with max-stale accepts copies up to 28
        // days stale.
        String cacheControl = connected ? "public, max-age=0"
                : "public, only-if-cached, max-stale=" + MAX_STALE;
        return response.newBuilder()
                .header("Cache-Control", cacheControl)
                .removeHeader("Pragma")
                .build();
    }

    /**
     * Reads connectivity through HttpLibrary.application, so that field must be set before the
     * first request; getActiveNetworkInfo returns null when no network is active, which counts as
     * offline.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) HttpLibrary.application
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
