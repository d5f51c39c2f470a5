// Stand-in for the Baidu map info window (the Baidu map SDK cannot be had here); the app only
// declares a field of this type.
package com.baidu.mapapi.map;

public class InfoWindow {
}
