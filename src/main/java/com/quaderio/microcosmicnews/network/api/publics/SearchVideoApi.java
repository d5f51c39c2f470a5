/*
 * Declares a paged Retrofit GET video search that returns a SearchVideoEntity.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.bean.publics.SearchVideoEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 *视频搜索
 */

public interface SearchVideoApi {
    /**
     * Page values are passed as given, so pageNum 1 with pageSize 20 sends pageNum=1&pageSize=20.
     */
    @GET("video/search")
    Observable<NetworkResult<SearchVideoEntity>> search(@Query("keyword") String keyword,@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);
}
