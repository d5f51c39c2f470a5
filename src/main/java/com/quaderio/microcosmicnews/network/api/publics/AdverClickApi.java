/*
 * Declares a Retrofit GET that reports an advertisement click through id and type query
 * parameters.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 活动广告-----点击
 */

public interface AdverClickApi {
    /**
     * A null id or type is left out of the query string.
     */
    @GET("advertisement/click")
    Observable<NetworkResult<Object>> click(@Query("id") String id, @Query("type") String type);
}
