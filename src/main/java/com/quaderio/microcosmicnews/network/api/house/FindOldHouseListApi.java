/*
 * Declares a Retrofit POST that forwards a caller-built RequestBody to oldHouse/getAllOldHouse and
 * emits the listing as NetworkResult of OldHouseEntity.
 */
package com.quaderio.microcosmicnews.network.api.house;

import com.quaderio.microcosmicnews.network.bean.house.OldHouseEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FindOldHouseListApi {
    @POST("oldHouse/getAllOldHouse")
    Observable<NetworkResult<OldHouseEntity>> findHouseList(@Body RequestBody requestBody);
}
