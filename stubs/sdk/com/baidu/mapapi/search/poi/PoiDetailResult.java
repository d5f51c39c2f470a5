// Stand-in for a Baidu POI search result type (the Baidu search SDK cannot be had here); never
// sent by the stand-in search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
