// Stand-in for the Baidu geocoder result (the Baidu search SDK cannot be had here): the stand-in
// geocoder finds nothing, so the location is null and the confidence 0.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    private LatLng location;
    private int confidence;

    public GeoCodeResult() {
    }

    public LatLng getLocation() {
        return location;
    }

    public int getConfidence() {
        return confidence;
    }
}
