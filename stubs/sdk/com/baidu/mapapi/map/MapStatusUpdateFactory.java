// Stand-in for the Baidu map status factory (the Baidu map SDK cannot be had here). Bounds are
// turned into their centre and the largest whole zoom (3-21) at which the box fits the given pixel
// size (web-mercator, a 256-pixel world at zoom 0); with no size given the zoom is kept.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate(latLng, Float.NaN);
    }

    public static MapStatusUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new MapStatusUpdate(latLng, zoom);
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status.target, status.zoom);
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds, int width, int height) {
        double dx = (bounds.northeast.longitude - bounds.southwest.longitude) / 360;
        double dy = Math.abs(mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude));
        float zoom = Float.NaN;
        if (width > 0 && height > 0) {
            double fit = Math.min(dx > 0 ? width / (dx * 256) : Double.MAX_VALUE, dy > 0 ? height / (dy * 256) : Double.MAX_VALUE);
            zoom = (float) Math.max(3, Math.min(21, Math.floor(Math.log(fit) / Math.log(2))));
        }
        return new MapStatusUpdate(bounds.getCenter(), zoom);
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
