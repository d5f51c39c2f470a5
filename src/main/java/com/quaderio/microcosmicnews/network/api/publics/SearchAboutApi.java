/*
 * Declares a paged Retrofit GET search that returns a SearchResultEntity.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.search.entity.SearchResultEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 搜索相关
 */

public interface SearchAboutApi {
    /**
     * The ints are sent as text, so pageNum 2 and pageSize 10 give pageNum=2&pageSize=10. The
     * keyword is URL-encoded.
     */
    @GET("newsInfo/search")
    Observable<NetworkResult<SearchResultEntity>> search(@Query("keyword") String keyword,@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);
}
