/*
 * Stand-in for com.baidu.location.LocationClientOption (Baidu location SDK), not served: how a
 * LocationClient locates. The fix here always comes from the settings, so the choices are kept
 * as given.
 */
package com.baidu.location;

public class LocationClientOption {

    private boolean mOpenGps;
    private String mCoorType;
    private boolean mIsNeedAddress;
    private boolean mIsNeedLocationDescribe;

    public void setOpenGps(boolean openGps) {
        mOpenGps = openGps;
    }

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        mIsNeedLocationDescribe = isNeedLocationDescribe;
    }
}
