/*
 * Stand-in for com.baidu.mapapi.map.BitmapDescriptor (Baidu map SDK), not served: the picture of
 * a marker, as an app resource id that MapView draws.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    final int mResId;

    BitmapDescriptor(int resId) {
        mResId = resId;
    }
}
