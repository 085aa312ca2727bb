/*
 * Stand-in for com.baidu.location.BDLocation (Baidu location SDK), not served: one fix, as
 * LocationClient makes it from the location settings. A fix from the settings is exact (radius 0)
 * and counts as a GPS fix; without a location set, the type is TypeCriteriaException (no fix).
 */
package com.baidu.location;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    private final int mLocType;
    private final double mLatitude;
    private final double mLongitude;
    private final Address mAddress;

    BDLocation(int locType, double latitude, double longitude, Address address) {
        mLocType = locType;
        mLatitude = latitude;
        mLongitude = longitude;
        mAddress = address;
    }

    public int getLocType() {
        return mLocType;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    /**
     * Accuracy in metres.
     */
    public float getRadius() {
        return 0f;
    }

    public Address getAddress() {
        return mAddress;
    }

    /**
     * The whole address: the city, then the street address unless it already holds it.
     */
    public String getAddrStr() {
        return mAddress.address.contains(mAddress.city) ? mAddress.address : mAddress.city + mAddress.address;
    }

    /**
     * Where the device is, in words: "在" + the street address + "附近"; empty without an address.
     */
    public String getLocationDescribe() {
        return mAddress.address.isEmpty() ? "" : "在" + mAddress.address + "附近";
    }
}
