/*
 * Stand-in for com.baidu.location.LocationClient (Baidu location SDK), not served. There is no
 * positioning here: the device's location comes from settings, system properties
 *   stub.location.lat, stub.location.lng  latitude and longitude in degrees (both needed for a fix)
 *   stub.location.address                 street address, e.g. "科技园路8号" (default empty)
 *   stub.location.city                    city, e.g. "深圳市" (default empty)
 * read at each fix. After start() the fix is handed to each registered listener on the main
 * thread; without latitude and longitude the fix has type BDLocation.TypeCriteriaException.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final Runnable mDeliver = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void start() {
        mStarted = true;
        mHandler.post(mDeliver);
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mDeliver);
    }

    private static BDLocation locate() {
        String lat = System.getProperty("stub.location.lat");
        String lng = System.getProperty("stub.location.lng");
        Address address = new Address(System.getProperty("stub.location.city", ""),
                System.getProperty("stub.location.address", ""));
        if (lat == null || lng == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, address);
        }
        return new BDLocation(BDLocation.TypeGpsLocation, Double.parseDouble(lat), Double.parseDouble(lng), address);
    }
}
