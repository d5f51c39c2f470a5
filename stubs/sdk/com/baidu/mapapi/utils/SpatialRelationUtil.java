// Stand-in for the Baidu map spatial helper (the Baidu map SDK cannot be had here): whether a point
// lies within a circle, by haversine distance in metres.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class SpatialRelationUtil {
    public static boolean isCircleContainsPoint(LatLng center, int radius, LatLng point) {
        if (center == null || point == null || radius < 0) {
            return false;
        }
        return DistanceUtil.haversine(center, point) <= radius;
    }
}
