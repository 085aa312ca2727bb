/*
 * Rx subscriber for BDLocation results that sends each emitted location to a success or failure
 * callback, decided by LocationUtil.isLocationResultEffective. Errors are only logged and reach
 * neither callback.
 */
package com.velderen.soft.vlearn.common.map;

import android.support.annotation.NonNull;

import com.baidu.location.BDLocation;
import com.velderen.soft.vlearn.common.utils.Logger;

import rx.Subscriber;

/**
 * 定位结果订阅者：GPS或网络定位成功时回调onLocatedSuccess，否则回调onLocatedFail
 */
public abstract class LocationSubscriber extends Subscriber<BDLocation> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A stream error ends here, so code waiting on onLocatedFail is not notified of it.
        Logger.e("LocationSubscriber", e.getMessage(), e);
    }

    @Override
    public void onNext(BDLocation bdLocation) {
        // onLocatedFail receives whatever location failed the check; only the success path is
        // annotated NonNull.
        if (LocationUtil.isLocationResultEffective(bdLocation)) {
            onLocatedSuccess(bdLocation);
        } else {
            onLocatedFail(bdLocation);
        }
    }

    public abstract void onLocatedSuccess(@NonNull BDLocation bdLocation);

    public abstract void onLocatedFail(BDLocation bdLocation);
}
