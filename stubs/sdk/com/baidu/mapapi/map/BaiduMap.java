// Stand-in for the Baidu map controller (the Baidu map SDK is native and cannot be had here). It
// keeps the map's state so that code built on it works and tests can inspect it: the status
// (centre, zoom), the overlays added (markers), the "my location" data and the listeners.
//  - setOnMapLoadedCallback posts onMapLoaded() once (the stand-in map is "loaded" at once);
//  - setMapStatus / animateMapStatus change the status and post onMapStatusChangeStart,
//    onMapStatusChange and onMapStatusChangeFinish to the status listener;
//  - setOnMarkerClickListener adds a listener; all are kept and called in the order they were set;
//  - nothing is drawn and there are no gestures, so marker clicks never come from the screen:
//    performMarkerClick(marker) stands for a tap on a marker (for tests).
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(39.1256, 117.2072), 12f);
    private OnMapStatusChangeListener statusListener;
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;

    BaiduMap() {
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.create(this);
        overlays.add(overlay);
        return overlay;
    }

    /** The overlays now on the map (for code built on the map and for tests). */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    public void clear() {
        overlays.clear();
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !markerClickListeners.contains(listener)) {
            markerClickListeners.add(listener);
        }
    }

    /**
     * Test hook, a tap on a marker: posts onMarkerClick(marker) to every marker-click listener in
     * the order they were set. A marker no longer on this map is not tapped.
     */
    public void performMarkerClick(final Marker marker) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (marker == null || !overlays.contains(marker)) {
                    return;
                }
                for (OnMarkerClickListener listener : new ArrayList<>(markerClickListeners)) {
                    listener.onMarkerClick(marker);
                }
            }
        });
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    private void changeStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        final MapStatus newStatus = update.applyTo(status);
        status = newStatus;
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener listener = statusListener;
                if (listener != null) {
                    listener.onMapStatusChangeStart(newStatus);
                    listener.onMapStatusChange(newStatus);
                    listener.onMapStatusChangeFinish(newStatus);
                }
            }
        });
    }
}
