// Stand-in for the Baidu geocoder (the Baidu search SDK is native and asks Baidu's servers, so it
// cannot be had here). geocode answers from the built-in places of core.StandInPlaces and posts
// onGetGeoCodeResult to the listener on the main looper, then returns true:
//  - an address (or place name) of that list in the option's city: NO_ERROR, its location,
//    confidence 80;
//  - no address, city 天津 or 北京 (with or without 市): NO_ERROR, the city centre, confidence 20;
//  - anything else: RESULT_NOT_FOUND, no location, confidence 0.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StandInPlaces;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (destroyed || option == null) {
            return false;
        }
        final GeoCodeResult result = new GeoCodeResult();
        LatLng place = StandInPlaces.locate(option.city, option.address);
        LatLng centre = option.address == null || option.address.trim().isEmpty()
                ? StandInPlaces.cityCentre(option.city) : null;
        if (place != null || centre != null) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.location = place != null ? place : centre;
            result.confidence = place != null ? 80 : 20;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
