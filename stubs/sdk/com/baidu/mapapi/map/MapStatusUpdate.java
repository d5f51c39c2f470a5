// Stand-in for a Baidu map status change (the Baidu map SDK cannot be had here): a new centre
// and/or zoom; a missing part keeps the map's current one.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    final LatLng target;
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus current) {
        LatLng newTarget = target != null ? target : current.target;
        float newZoom = !Float.isNaN(zoom) ? zoom : current.zoom;
        return new MapStatus(newTarget, newZoom);
    }
}
