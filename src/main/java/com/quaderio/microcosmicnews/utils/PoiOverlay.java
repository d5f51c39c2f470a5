package com.quaderio.microcosmicnews.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.quaderio.microcosmicnews.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the places of a POI search result on a map: one pin per place that has a location
 * (addToMap), and a view that fits them all (zoomToSpan). removeFromMap takes the pins off again.
 */
public class PoiOverlay {
    private final BaiduMap baiduMap;
    private PoiResult poiResult;
    private final List<Marker> markers = new ArrayList<>();

    public PoiOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(PoiResult poiResult) {
        this.poiResult = poiResult;
    }

    public PoiResult getData() {
        return poiResult;
    }

    public void addToMap() {
        removeFromMap();
        if (poiResult == null || poiResult.getAllPoi() == null) {
            return;
        }
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.red_local);
        for (PoiInfo poi : poiResult.getAllPoi()) {
            if (poi == null || poi.location == null) {
                continue;
            }
            markers.add((Marker) baiduMap.addOverlay(new MarkerOptions().position(poi.location).icon(icon)));
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    /**
     * Centres the map on the box around the pins and picks the largest zoom at which the box's
     * diagonal still fits (one pin: zoom 16).
     */
    public void zoomToSpan() {
        if (markers.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : markers) {
            builder.include(marker.getPosition());
        }
        LatLngBounds bounds = builder.build();
        double diagonal = DistanceUtil.getDistance(bounds.northeast, bounds.southwest);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(bounds.getCenter(), zoomFor(diagonal)));
    }

    /**
     * Zoom 16 shows about 1 km across a phone screen; each step out doubles that.
     */
    static float zoomFor(double metres) {
        float zoom = 16f;
        double span = 1000;
        while (metres > span && zoom > 3f) {
            span *= 2;
            zoom -= 1f;
        }
        return zoom;
    }
}
