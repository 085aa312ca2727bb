/*
 * Stand-in for com.baidu.mapapi.search.poi.PoiDetailResult (Baidu map SDK), not served. The app
 * asks for no place details, so the stand-in's PoiSearch never delivers one.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {

    private String mAddress;

    public String getAddress() {
        return mAddress;
    }
}
