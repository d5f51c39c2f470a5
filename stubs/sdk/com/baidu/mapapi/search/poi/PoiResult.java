// Stand-in for the Baidu POI search result (the Baidu search SDK cannot be had here): the places
// found on the page asked for; null when none were found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    List<PoiInfo> allPoi;

    public PoiResult() {
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
