// Stand-in for the Baidu POI search sort order (the Baidu search SDK cannot be had here).
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    comprehensive, distance_from_near_to_far
}
