// Stand-in for a Baidu map overlay (the Baidu map SDK cannot be had here): something on the
// stand-in BaiduMap's list; remove() takes it off.
package com.baidu.mapapi.map;

public abstract class Overlay {
    final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
