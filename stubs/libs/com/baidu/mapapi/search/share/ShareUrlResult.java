/*
 * Stand-in for com.baidu.mapapi.search.share.ShareUrlResult (Baidu map SDK), not served.
 */
package com.baidu.mapapi.search.share;

import com.baidu.mapapi.search.core.SearchResult;

public class ShareUrlResult extends SearchResult {

    private final String mUrl;

    ShareUrlResult(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
