// Stand-in for the Baidu POI bean (the Baidu search SDK cannot be had here): the public fields the
// app reads. The stand-in POI search fills them from the built-in places of StandInPlaces.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/**
 * Carries the place fields as public values and copies them through a Parcel. writeToParcel and
 * the Parcel constructor use one shared order, with type written as its enum name or null and
 * isPano as 0 or 1, so a field that is added or moved must change both.
 */
public class PoiInfo implements Parcelable {
    public String name;
    public String uid;
    public String address;
    public String province;
    public String city;
    public String area;
    public String street_id;
    public String phoneNum;
    public String postCode;
    public int detail;
    public POITYPE type;
    public LatLng location;
    public boolean isPano;
    public String tag;
    public PoiDetailInfo poiDetailInfo;
    public String direction;
    public ParentPoiInfo parentPoiInfo;

    public enum POITYPE {
        POINT, BUS_STATION, BUS_LINE, SUBWAY_STATION, SUBWAY_LINE
    }

    public PoiInfo() {
    }

    protected PoiInfo(Parcel in) {
        name = in.readString();
        uid = in.readString();
        address = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        street_id = in.readString();
        phoneNum = in.readString();
        postCode = in.readString();
        detail = in.readInt();
        String typeName = in.readString();
        type = typeName != null ? POITYPE.valueOf(typeName) : null;
        location = in.readParcelable(LatLng.class.getClassLoader());
        isPano = in.readInt() != 0;
        tag = in.readString();
        poiDetailInfo = in.readParcelable(PoiDetailInfo.class.getClassLoader());
        direction = in.readString();
        parentPoiInfo = in.readParcelable(ParentPoiInfo.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public String getArea() {
        return area;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(uid);
        dest.writeString(address);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(street_id);
        dest.writeString(phoneNum);
        dest.writeString(postCode);
        dest.writeInt(detail);
        dest.writeString(type != null ? type.name() : null);
        dest.writeParcelable(location, flags);
        dest.writeInt(isPano ? 1 : 0);
        dest.writeString(tag);
        dest.writeParcelable(poiDetailInfo, flags);
        dest.writeString(direction);
        dest.writeParcelable(parentPoiInfo, flags);
    }

    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        @Override
        public PoiInfo createFromParcel(Parcel source) {
            return new PoiInfo(source);
        }

        @Override
        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };

    /** The parent place of a POI; empty in the stand-in. */
    public static class ParentPoiInfo implements Parcelable {
        public ParentPoiInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        public static final Creator<ParentPoiInfo> CREATOR = new Creator<ParentPoiInfo>() {
            @Override
            public ParentPoiInfo createFromParcel(Parcel source) {
                return new ParentPoiInfo();
            }

            @Override
            public ParentPoiInfo[] newArray(int size) {
                return new ParentPoiInfo[size];
            }
        };
    }
}
