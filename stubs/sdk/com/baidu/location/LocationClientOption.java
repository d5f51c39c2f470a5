// Stand-in for the Baidu location options (the Baidu location SDK cannot be had here): stores the
// settings the app makes; the stand-in LocationClient reads only the coordinate type.
package com.baidu.location;

/**
 * Each setter stores one value in a package-private field, and the coordinate type starts as
 * gcj02.
 */
public class LocationClientOption {
    public static final int LOC_SENSITIVITY_HIGHT = 1;

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    String coorType = "gcj02";
    int scanSpan;
    boolean openGps;
    boolean locationNotify;
    boolean ignoreKillProcess = true;
    boolean ignoreCacheException = true;
    boolean needLocationDescribe;
    boolean needLocationPoiList;
    boolean needAddress;
    boolean autoNotify;
    boolean needDeviceDirect;
    boolean needAltitude;

    public LocationClientOption() {
    }

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setLocationNotify(boolean notify) {
        locationNotify = notify;
    }

    public void setIgnoreKillProcess(boolean ignore) {
        ignoreKillProcess = ignore;
    }

    public void SetIgnoreCacheException(boolean ignore) {
        ignoreCacheException = ignore;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        needLocationDescribe = need;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        needLocationPoiList = need;
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setOpenAutoNotifyMode() {
        autoNotify = true;
    }

    /**
     * This stub ignores all three arguments and only sets the flag, unlike Baidu's class, which
     * uses them to tune automatic updates.
     */
    public void setOpenAutoNotifyMode(int minTimeInterval, int minDistance, int sensitivity) {
        autoNotify = true;
    }

    public void setNeedDeviceDirect(boolean need) {
        needDeviceDirect = need;
    }

    public void setIsNeedAltitude(boolean need) {
        needAltitude = need;
    }
}
