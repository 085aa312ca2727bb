/*
 * Stand-in for com.baidu.mapapi.map.BaiduMap (Baidu map SDK), not served: keeps the centre and
 * zoom, the markers and the my-location layer that the app gives it; its MapView draws them.
 * Status changes apply at once, without animation.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final MapView mMapView;
    LatLng mTarget;
    float mZoom = 12f;
    final List<MarkerOptions> mMarkers = new ArrayList<>();
    boolean mMyLocationEnabled;
    MyLocationData mMyLocationData;
    MyLocationConfiguration mMyLocationConfiguration;

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        mMapView.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
        mMapView.invalidate();
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        mMyLocationConfiguration = configuration;
        mMapView.invalidate();
    }

    /**
     * Removes every marker.
     */
    public void clear() {
        mMarkers.clear();
        mMapView.invalidate();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        if (update.mStatus.target != null) {
            mTarget = update.mStatus.target;
        }
        if (!Float.isNaN(update.mStatus.zoom)) {
            mZoom = update.mStatus.zoom;
        }
        mMapView.invalidate();
    }

    public void addOverlay(MarkerOptions options) {
        mMarkers.add(options);
        mMapView.invalidate();
    }
}
