// Stand-in for the Baidu map overlay options base (the Baidu map SDK cannot be had here).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create(BaiduMap map);
}
