/*
 * Parcelable value for a chosen place holding a name, a detail address and a LatLng, so it can be
 * passed in an Intent or Bundle.
 */
package com.velderen.soft.vlearn.common.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/**
 * 选中的位置：名称、详细地址和坐标
 */
public class LocationInfo implements Parcelable {
    public String addrName;
    public String addrDetail;
    public LatLng latLng;

    public LocationInfo() {
    }

    /**
     * Fields must be read in the order writeToParcel writes them: name, detail, then coordinates.
     * A change on one side needs the same change on the other.
     */
    protected LocationInfo(Parcel in) {
        addrName = in.readString();
        addrDetail = in.readString();
        // LatLng's class loader is needed to rebuild the nested Parcelable; a null latLng comes
        // back as null.
        latLng = in.readParcelable(LatLng.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addrName);
        dest.writeString(addrDetail);
        dest.writeParcelable(latLng, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel in) {
            return new LocationInfo(in);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };
}
