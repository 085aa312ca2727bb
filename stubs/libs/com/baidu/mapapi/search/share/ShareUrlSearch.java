/*
 * Stand-in for com.baidu.mapapi.search.share.ShareUrlSearch (Baidu map SDK), not served. A location
 * share request is answered, on the main thread after the call returns (the app sets its listener
 * after asking), with a link to Baidu's public web marker page built from the option: its
 * coordinates, its name as the title and its snippet as the content.
 */
package com.baidu.mapapi.search.share;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class ShareUrlSearch {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetShareUrlResultListener mListener;

    private ShareUrlSearch() {
    }

    public static ShareUrlSearch newInstance() {
        return new ShareUrlSearch();
    }

    public void setOnGetShareUrlResultListener(OnGetShareUrlResultListener listener) {
        mListener = listener;
    }

    public void requestLocationShareUrl(LocationShareURLOption option) {
        String url = new Uri.Builder().scheme("http").authority("api.map.baidu.com").path("marker")
                .appendQueryParameter("location", String.format(Locale.US, "%.6f,%.6f",
                        option.mLocation.latitude, option.mLocation.longitude))
                .appendQueryParameter("title", option.mName == null ? "" : option.mName)
                .appendQueryParameter("content", option.mSnippet == null ? "" : option.mSnippet)
                .appendQueryParameter("output", "html")
                .build().toString();
        final ShareUrlResult result = new ShareUrlResult(url);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetLocationShareUrlResult(result);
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
