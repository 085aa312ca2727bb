/*
 * Stand-in for com.baidu.mapapi.search.sug.SuggestionSearch (Baidu map SDK), not served. A request
 * is answered, on the main thread after the call returns, with COUNT places made from the keyword
 * around the device's location (search.core.NearbyPlaces, STEP_METRES apart), in the option's city,
 * else the device's. The device's location comes from the same settings as the location stand-in
 * (com.baidu.location.LocationClient): system properties stub.location.lat, stub.location.lng and
 * stub.location.city. Without a location, or with an empty keyword, nothing is suggested.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.NearbyPlaces;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {

    private static final int COUNT = 5;
    private static final double STEP_METRES = 300;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener mListener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        mListener = listener;
    }

    public void requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();
        String lat = System.getProperty("stub.location.lat");
        String lng = System.getProperty("stub.location.lng");
        if (!TextUtils.isEmpty(option.mKeyword) && lat != null && lng != null) {
            String district = TextUtils.isEmpty(option.mCity) ? System.getProperty("stub.location.city", "") : option.mCity;
            LatLng centre = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            for (PoiInfo place : NearbyPlaces.around(centre, option.mKeyword, COUNT, STEP_METRES)) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = place.name;
                info.district = district;
                info.pt = place.location;
                suggestions.add(info);
            }
        }
        final SuggestionResult result = new SuggestionResult(suggestions);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetSuggestionResult(result);
                }
            }
        });
    }

    /**
     * The listener hears no more results.
     */
    public void destroy() {
        mListener = null;
    }
}
