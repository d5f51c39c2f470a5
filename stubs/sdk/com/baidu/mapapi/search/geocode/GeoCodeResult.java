// Stand-in for the Baidu geocoder result (the Baidu search SDK cannot be had here): the location
// the stand-in geocoder found and its confidence; null and 0 when it found nothing.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    LatLng location;
    int confidence;

    public GeoCodeResult() {
    }

    public LatLng getLocation() {
        return location;
    }

    public int getConfidence() {
        return confidence;
    }
}
