// Stand-in for the Baidu location result (the Baidu location SDK cannot be had here): a plain bean
// that LocationClient fills from its setting; the setters let tests build their own fix.
// getLocType(): 161 = a fix was found, 62 = no fix (as the app tests for); 61 (GPS) and 66
// (offline) are the other kinds of fix, never given here.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeOffLineLocation = 66;
    static final int TypeCriteriaException = 62;

    private double latitude;
    private double longitude;
    private float radius;
    private float direction;
    private String coorType = "bd09ll";
    private int locType = TypeNetWorkLocation;
    private String city;
    private String cityCode;
    private String locationDescribe;
    private Address address = new Address(null);
    private List<Poi> poiList = new ArrayList<>();

    public BDLocation() {
    }

    /** A copy, so that the app may not change the stand-in's setting through a delivered fix. */
    public BDLocation(BDLocation other) {
        latitude = other.latitude;
        longitude = other.longitude;
        radius = other.radius;
        direction = other.direction;
        coorType = other.coorType;
        locType = other.locType;
        city = other.city;
        cityCode = other.cityCode;
        locationDescribe = other.locationDescribe;
        address = other.address;
        poiList = new ArrayList<>(other.poiList);
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getDirection() {
        return direction;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address != null ? address : new Address(null);
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    public void setPoiList(List<Poi> poiList) {
        this.poiList = poiList != null ? poiList : new ArrayList<Poi>();
    }
}
