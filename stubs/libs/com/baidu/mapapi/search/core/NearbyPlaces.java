/*
 * Part of the Baidu map SDK stand-in (no class of the SDK): the places that the stand-in's nearby
 * and suggestion searches answer with, with no map data here. The k-th place (from 1) lies k steps
 * from the centre, turned 137.5 degrees from the one before, so they spread round it; each is named
 * from the keyword, its direction and its distance, e.g. "食堂·东北120米", and its address gives its
 * coordinates.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class NearbyPlaces {

    private static final double METRES_PER_DEGREE = 111320;
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private NearbyPlaces() {
    }

    /**
     * count places, nearest first, stepMetres apart in distance from centre.
     */
    public static List<PoiInfo> around(LatLng centre, String keyword, int count, double stepMetres) {
        List<PoiInfo> places = new ArrayList<>();
        for (int k = 1; k <= count; k++) {
            double distance = k * stepMetres;
            double bearing = (k - 1) * 137.5 % 360;
            double north = distance * Math.cos(Math.toRadians(bearing));
            double east = distance * Math.sin(Math.toRadians(bearing));
            PoiInfo place = new PoiInfo();
            place.location = new LatLng(centre.latitude + north / METRES_PER_DEGREE,
                    centre.longitude + east / (METRES_PER_DEGREE * Math.cos(Math.toRadians(centre.latitude))));
            place.name = keyword + "·" + DIRECTIONS[(int) Math.round(bearing / 45) % 8] + Math.round(distance) + "米";
            place.address = String.format(Locale.US, "北纬%.5f 东经%.5f", place.location.latitude, place.location.longitude);
            places.add(place);
        }
        return places;
    }
}
