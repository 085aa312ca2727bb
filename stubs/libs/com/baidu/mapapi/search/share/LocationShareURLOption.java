/*
 * Stand-in for com.baidu.mapapi.search.share.LocationShareURLOption (Baidu map SDK), not served:
 * the place to share, its name and a line about it.
 */
package com.baidu.mapapi.search.share;

import com.baidu.mapapi.model.LatLng;

public class LocationShareURLOption {

    LatLng mLocation;
    String mName;
    String mSnippet;

    public LocationShareURLOption location(LatLng location) {
        mLocation = location;
        return this;
    }

    public LocationShareURLOption name(String name) {
        mName = name;
        return this;
    }

    public LocationShareURLOption snippet(String snippet) {
        mSnippet = snippet;
        return this;
    }
}
