/*
 * Treats a Baidu location result as usable only when it is non-null and came from GPS or network
 * positioning; every other result yields false.
 */
package com.velderen.soft.vlearn.common.map;

import com.baidu.location.BDLocation;

/**
 * 地图工具类
 */
public class LocationUtil {
    /**
     * 判断定位结果是否有效
     */
    public static boolean isLocationResultEffective(BDLocation result) {
        if (result != null && (result.getLocType() == BDLocation.TypeGpsLocation
                || result.getLocType() == BDLocation.TypeNetWorkLocation)) {
            return true;
        } else {
            return false;
        }
    }
}
