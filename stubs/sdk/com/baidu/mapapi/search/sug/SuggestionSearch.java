// Stand-in for the Baidu suggestion search (the Baidu search SDK cannot be had here); the app only
// destroys one if it ever made one.
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {
    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void destroy() {
    }
}
