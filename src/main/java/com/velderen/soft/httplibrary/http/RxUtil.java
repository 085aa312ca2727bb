/*
 * Builds RxJava 1 transformers for network observables, moving subscription onto the io scheduler
 * and delivery onto the Android main thread. The HTTP variant first applies the session handler.
 * That handler turns a session-expired HttpResult into a call to HttpLibrary's login operator, and
 * reLogin always finishes with an error. retryWhen then reads that error: a LoginSucceedThrowable
 * resubscribes the original request, while any other error, or a second successful login in the
 * same subscription, ends the stream with an error.
 */
package com.velderen.soft.httplibrary.http;

import com.velderen.soft.httplibrary.HttpLibrary;
import com.velderen.soft.httplibrary.bean.HttpResult;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * RxUtil
 */
public class RxUtil {

    /** 会话过期后重新登录并重试的最多次数 */
    private static final int MAX_RELOGIN_TIMES = 1;

    /**
     * The private constructor blocks instantiation, so every member is used statically.
     */
    private RxUtil() {
        // 不允许实例化
    }

    /**
     * 统一线程处理: io线程执行, 主线程回调
     */
    public static <T> Observable.Transformer<T, T> rxSchedulerHelper() {
        // A new transformer is built on each call, so each composed chain gets its own instance.
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn affects the whole upstream chain, including resubscriptions made by
                // retryWhen, so retried requests and the re-login also run on io.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 网络请求: 会话过期时自动重新登录并重试, io线程执行, 主线程回调.
     * 调用处的类型参数有写 HttpResult&lt;X&gt; 的, 也有只写 X 的, 所以返回原始类型, 两种写法都能用
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable.Transformer rxHttpSchedulerHelper() {
        // The raw Transformer return type lets callers compose it onto Observable<HttpResult<X>>
        // or Observable<X> alike, at the cost of an unchecked cast at the call site.
        return new Observable.Transformer<Object, Object>() {
            @Override
            public Observable<Object> call(Observable<Object> observable) {
                // The session handler is composed before the scheduler transformer, so the retry
                // loop sits upstream of observeOn and only the final item or error reaches the
                // main thread.
                return observable.compose(RxUtil.autoLoginHandlerNoSchedule())
                        .compose(RxUtil.rxSchedulerHelper());
            }
        };
    }

    /**
     * 会话过期时自动重新登录并重试, 不切换线程.
     * 重新登录成功: 以 LoginSucceedThrowable 触发重试; 重新登录失败: 以 ReLoginFailedThrowable 结束
     */
    public static <T> Observable.Transformer<T, T> autoLoginHandlerNoSchedule() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Each item is checked separately; a normal response goes on unchanged, and only a
                // session-expired HttpResult is replaced by the re-login observable.
                return observable.flatMap(new Func1<T, Observable<T>>() {
                    @Override
                    public Observable<T> call(T response) {
                        // Non-HttpResult items, as when a caller's stream emits a plain X, never
                        // count as expired.
                        if (response instanceof HttpResult && ((HttpResult) response).isSessionExpired()) {
                            return reLogin();
                        }
                        return Observable.just(response);
                    }
                }).retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                    // retryWhen calls this function once per subscription, so a new counting Func1
                    // and a fresh mReLoginTimes are created for each subscriber.
                    @Override
                    public Observable<?> call(Observable<? extends Throwable> errors) {
                        // 每次订阅各自计数
                        return errors.flatMap(new Func1<Throwable, Observable<?>>() {
                            // The counter is never reset within one subscription. With
                            // MAX_RELOGIN_TIMES = 1: the first 401 followed by a good login gives
                            // 1, which is not greater than 1, so the request retries; a second 401
                            // followed by a good login gives 2, which is greater than 1, and the
                            // stream fails.
                            private int mReLoginTimes = 0;

                            @Override
                            public Observable<?> call(Throwable throwable) {
                                // Network errors and ReLoginFailedThrowable pass straight through,
                                // so the subscriber's onError receives them unchanged.
                                if (!(throwable instanceof LoginSucceedThrowable)) {
                                    return Observable.error(throwable);
                                }
                                if (++mReLoginTimes > MAX_RELOGIN_TIMES) {
                                    // 登录成功了会话却仍然无效
                                    return Observable.error(new ReLoginFailedThrowable());
                                }
                                // Emitting any item from the notification observable tells
                                // retryWhen to resubscribe the upstream, which repeats the
                                // original request.
                                return Observable.just(null);
                            }
                        });
                    }
                });
            }
        };
    }

    /**
     * 通过 HttpLibrary 的登录操作重新登录, 结果只以异常发出
     */
    private static <T> Observable<T> reLogin() {
        // Never emits a T: each login result is turned into one of two errors, so the outcome
        // travels only through the retryWhen error stream.
        return HttpLibrary.getLoginOperator().flatMap(new Func1<HttpResult, Observable<T>>() {
            @Override
            public Observable<T> call(HttpResult loginResult) {
                // Only the success flag of the login response is checked here, not its code.
                if (loginResult.getSuccess()) {
                    return Observable.error(new LoginSucceedThrowable());
                }
                return Observable.error(new ReLoginFailedThrowable());
            }
        });
    }
}
