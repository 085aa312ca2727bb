/*
 * Builds the app's OkHttp client and Retrofit instances. initOkHttp creates a fresh client with a
 * shared disk cache, timeouts, connection retry and the custom interceptors. getRetrofit wraps the
 * newest client with Gson conversion and RxJava call adaptation. Both the constructor and
 * getRetrofit rebuild the client, so the static field holds whichever client was built last.
 */
package com.velderen.soft.httplibrary.http;

import android.content.Context;

import com.velderen.soft.httplibrary.interceptor.AddCookiesInterceptor;
import com.velderen.soft.httplibrary.interceptor.AddParamInterceptor;
import com.velderen.soft.httplibrary.interceptor.CacheInterceptor;
import com.velderen.soft.httplibrary.interceptor.ReceivedCookiesInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * RetrofitHelper
 *
 */
public class RetrofitHelper {

    /** 默认超时时间 */
    private static final int CONNECT_TIME_OUT = 20;
    /**
     * These timeouts are read as seconds when initOkHttp applies them.
     */
    private static final int READ_TIME_OUT = 20;
    private static final int WRITE_TIME_OUT = 20;

    /** HTTP缓存参数. */
    private static final String HTTP_CACHE_DIR = "HTTP_LIBRARY_CACHE";
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, the size limit of the disk cache.
     */
    private static final int MAX_CACHE_SIZE = 50 * 1024 * 1024;

    /** okHttp客户端 */
    private static OkHttpClient mOkHttpClient = null;

    /** Shared HTTP cache, created once and reused by every client. */
    private static Cache mCache = null;

    /**
     * 此处初始化okHttp
     */
    public RetrofitHelper(Context context) {
        // 初始化okHttp配置
        initOkHttp(context);
    }

    /**
     * 获取到被代理的一个Retrofit对象
     *
     * @param baseUrl
     * @param context
     * @return
     */
    public static Retrofit getRetrofit(Context context, String baseUrl) {

        // 初始化okHttp配置
        initOkHttp(context);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())     // 使用Gson转化
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) // 支持RxJava
                .build();

        return retrofit;
    }


    /**
     * 初始化okHttp配置
     * @param context
     */
    public static void initOkHttp(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //设置缓存目录
        File cacheFile = new File(context.getCacheDir(), HTTP_CACHE_DIR);
        // The class lock means one Cache object is created once and then reused by every later
        // client, rather than a second Cache opening the same directory.
        synchronized (RetrofitHelper.class) {
            if (mCache == null) {
                mCache = new Cache(cacheFile, MAX_CACHE_SIZE);
            }
        }
        Interceptor cacheInterceptor = new CacheInterceptor();

        //设置缓存
        builder.addNetworkInterceptor(cacheInterceptor);
        // Registered both as a network interceptor and as an application interceptor. The
        // application copy runs first among the application interceptors added here, and the
        // network copy runs only on requests that actually go to the network.
        builder.addInterceptor(cacheInterceptor);
        builder.cache(mCache);

        //设置超时
        builder.connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(READ_TIME_OUT, TimeUnit.SECONDS);
        builder.writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS);

        //错误重连
        builder.retryOnConnectionFailure(true);

        //添加拦截器
        builder.addInterceptor(new AddParamInterceptor());
        /**cookie拦截器**/
        builder.addInterceptor(new AddCookiesInterceptor(context));
        builder.addInterceptor(new ReceivedCookiesInterceptor(context));

        // Each call replaces the static client, and Retrofit instances built earlier keep the
        // client they were given.
        mOkHttpClient = builder.build();
    }


}
