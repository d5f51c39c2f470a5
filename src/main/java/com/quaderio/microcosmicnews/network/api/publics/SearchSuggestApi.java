/*
 * Declares a Retrofit GET that sends a keyword and returns a SearchCountEntity.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.bean.publics.SearchCountEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 实时搜索
 */

public interface SearchSuggestApi {
    /**
     * Unlike the paged searches, it takes no pageNum or pageSize.
     */
    @GET("completeSuggest/search")
    Observable<NetworkResult<SearchCountEntity>> search(@Query("keyword") String keyword);
}
