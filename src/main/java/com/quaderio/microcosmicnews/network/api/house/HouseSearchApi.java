/*
 * Declares a Retrofit POST that sends the caller's RequestBody to floor/getFloorSearchResult and
 * returns SearchEntity wrapped in NetworkResult through an RxJava Observable.
 */
package com.quaderio.microcosmicnews.network.api.house;

import com.quaderio.microcosmicnews.network.bean.house.SearchEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HouseSearchApi {
    @POST("floor/getFloorSearchResult")
    Observable<NetworkResult<SearchEntity>> get(@Body RequestBody requestBody);
}
