/*
 * Declares a Retrofit GET that looks up one advertisement by id and returns an AdverDetailEntity.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.bean.publics.AdverDetailEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetAdverDetailApi {
    /**
     * A null id is left out of the query string.
     */
    @GET("advertisement/getOneAdvertisementById")
    Observable<NetworkResult<AdverDetailEntity>> get(@Query("id") String id);
}
