/*
 * Stand-in for com.baidu.mapapi.map.MyLocationConfiguration (Baidu map SDK), not served: how the
 * my-location layer is drawn (with or without its direction, with the app's marker or a dot).
 */
package com.baidu.mapapi.map;

public final class MyLocationConfiguration {

    final LocationMode mMode;
    final boolean mEnableDirection;
    final BitmapDescriptor mCustomMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        mMode = mode;
        mEnableDirection = enableDirection;
        mCustomMarker = customMarker;
    }

    public enum LocationMode {
        NORMAL
    }
}
