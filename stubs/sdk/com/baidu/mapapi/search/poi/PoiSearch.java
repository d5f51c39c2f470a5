// Stand-in for the Baidu POI search (the Baidu search SDK is native and asks Baidu's servers, so it
// cannot be had here). It answers from the small built-in list of invented places in
// core.StandInPlaces. searchNearby finds the places within the option's radius (1000 m when none is
// given) of its location that match its keyword, nearest first whatever the sort type, and posts
// onGetPoiResult to the listener on the main looper: error NO_ERROR with the page asked for
// (pageNum from 0, pageCapacity places, 10 when none is given), or RESULT_NOT_FOUND with no places
// when that page is empty. It returns true (the request was "sent").
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (destroyed || option == null) {
            return false;
        }
        int radius = option.radius > 0 ? option.radius : 1000;
        int capacity = option.pageCapacity > 0 ? option.pageCapacity : 10;
        List<PoiInfo> all = StandInPlaces.nearby(option.location, radius, option.keyword);
        int from = Math.max(0, option.pageNum) * capacity;
        final PoiResult result = new PoiResult();
        if (from < all.size()) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.allPoi = new ArrayList<>(all.subList(from, Math.min(all.size(), from + capacity)));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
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
