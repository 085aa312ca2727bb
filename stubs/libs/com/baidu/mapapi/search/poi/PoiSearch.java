/*
 * Stand-in for com.baidu.mapapi.search.poi.PoiSearch (Baidu map SDK), not served. A nearby search
 * is answered, on the main thread after the call returns, with places made around the given
 * location from the keyword (search.core.NearbyPlaces): PAGE_SIZE places spread evenly out to the
 * radius, nearest first, on page 0; later pages, or an empty keyword, find nothing.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.search.core.NearbyPlaces;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class PoiSearch {

    private static final int PAGE_SIZE = 10;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener mListener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    public void searchNearby(PoiNearbySearchOption option) {
        final PoiResult result;
        if (TextUtils.isEmpty(option.mKeyword) || option.mLocation == null || option.mPageNum > 0) {
            result = new PoiResult(Collections.<PoiInfo>emptyList());
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            List<PoiInfo> places = NearbyPlaces.around(option.mLocation, option.mKeyword, PAGE_SIZE,
                    (double) option.mRadius / PAGE_SIZE);
            result = new PoiResult(places);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetPoiResult(result);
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
