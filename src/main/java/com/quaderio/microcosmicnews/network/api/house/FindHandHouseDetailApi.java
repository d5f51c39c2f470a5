/*
 * Declares a Retrofit GET that fetches one old house by String id as HandHouseEntity; the request
 * only runs once the returned Observable is subscribed.
 */
package com.quaderio.microcosmicnews.network.api.house;

import com.quaderio.microcosmicnews.network.bean.house.HandHouseEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FindHandHouseDetailApi {
    @GET("oldHouse/getOneOldHouseById")
    Observable<NetworkResult<HandHouseEntity>> get(@Query("id") String id);
}
