// Stand-in for the Baidu map view options (the Baidu map SDK cannot be had here): stored only, as
// the stand-in map has no gestures or controls.
package com.baidu.mapapi.map;

public class BaiduMapOptions {
    boolean compass = true;
    boolean scrollGestures = true;
    boolean zoomGestures = true;
    boolean zoomControls = true;
    boolean overlookingGestures = true;
    boolean rotateGestures = true;

    public BaiduMapOptions() {
    }

    public BaiduMapOptions compassEnabled(boolean enabled) {
        compass = enabled;
        return this;
    }

    public BaiduMapOptions scrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
        return this;
    }

    public BaiduMapOptions zoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
        return this;
    }

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
        return this;
    }

    public BaiduMapOptions overlookingGesturesEnabled(boolean enabled) {
        overlookingGestures = enabled;
        return this;
    }

    public BaiduMapOptions rotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
        return this;
    }
}
