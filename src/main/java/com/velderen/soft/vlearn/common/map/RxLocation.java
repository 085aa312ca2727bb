/*
 * Wraps a Baidu LocationClient in a cold Observable. Each subscription builds its own client with
 * GPS, bd09ll coordinates, address and location description enabled, emits the first location
 * received, then completes. The client is stopped on the first result and also when the subscriber
 * unsubscribes, so cancelling a pending request releases it. The singleton holds no state, so each
 * locate call is independent.
 */
package com.velderen.soft.vlearn.common.map;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * 百度定位的Rx封装：每次订阅定位一次，发出定位结果后结束
 */
public class RxLocation {

    private static RxLocation sInstance;

    /**
     * Synchronized lazy singleton; the instance carries no fields.
     */
    public static synchronized RxLocation get() {
        if (sInstance == null) {
            sInstance = new RxLocation();
        }
        return sInstance;
    }

    public Observable<BDLocation> locate(final Context context) {
        return Observable.create(new Observable.OnSubscribe<BDLocation>() {
            @Override
            public void call(final Subscriber<? super BDLocation> subscriber) {
                // The application context keeps the client from holding on to the caller's
                // Activity.
                final LocationClient client = new LocationClient(context.getApplicationContext());
                LocationClientOption option = new LocationClientOption();
                option.setOpenGps(true);
                option.setCoorType("bd09ll");
                option.setIsNeedAddress(true);
                option.setIsNeedLocationDescribe(true);
                client.setLocOption(option);
                client.registerLocationListener(new BDLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        // Stopping first ends the request after this one result.
                        client.stop();
                        // A subscriber that already unsubscribed receives nothing. onCompleted
                        // follows onNext so downstream operators see the end of the stream.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(bdLocation);
                            subscriber.onCompleted();
                        }
                    }
                });
                // Registered before start so an unsubscribe while locating still stops the client;
                // stop may then run both here and in the listener.
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        client.stop();
                    }
                }));
                client.start();
            }
        });
    }
}
