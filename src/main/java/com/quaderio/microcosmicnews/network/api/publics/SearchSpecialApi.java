/*
 * Declares a paged Retrofit GET search on the special path that returns a SearchSpecialEntity.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.bean.publics.SearchSpecialEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 *专题搜索
 */

public interface SearchSpecialApi {
    /**
     * Takes the same parameters as the other paged searches; only the path and result type differ.
     */
    @GET("special/search")
    Observable<NetworkResult<SearchSpecialEntity>> search(@Query("keyword") String keyword,@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);

}
