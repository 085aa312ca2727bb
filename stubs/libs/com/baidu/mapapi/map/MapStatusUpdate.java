/*
 * Stand-in for com.baidu.mapapi.map.MapStatusUpdate (Baidu map SDK), not served: the status that
 * BaiduMap.animateMapStatus moves to.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus mStatus;

    MapStatusUpdate(MapStatus status) {
        mStatus = status;
    }
}
