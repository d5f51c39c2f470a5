/*
 * Declares a paged Retrofit GET audio search that returns a SearchAudioEntity.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.bean.publics.SearchAudioEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 *音频搜素
 */

public interface SearchAudioApi {
    /**
     * A null keyword is dropped from the query, while pageNum and pageSize are ints and so are
     * always sent.
     */
    @GET("audio/search")
    Observable<NetworkResult<SearchAudioEntity>> search(@Query("keyword") String keyword,@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);
}
