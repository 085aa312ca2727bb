/*
 * Appends the query parameter os=Android to every request URL before passing the request down the
 * OkHttp chain.
 */
package com.velderen.soft.httplibrary.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求添加公共参数
 */
public class AddParamInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // addQueryParameter appends and does not replace, so "?page=1" becomes
        // "?page=1&os=Android", and an existing os value would be repeated.
        HttpUrl url = request.url().newBuilder()
                .addQueryParameter("os", "Android")
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
