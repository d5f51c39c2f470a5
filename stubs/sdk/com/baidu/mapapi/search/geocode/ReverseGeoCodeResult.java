// Stand-in for the Baidu reverse-geocoder result (the Baidu search SDK cannot be had here); never
// sent by the stand-in geocoder.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
