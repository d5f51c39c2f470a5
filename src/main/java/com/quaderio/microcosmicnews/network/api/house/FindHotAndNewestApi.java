/*
 * Declares a Retrofit POST that forwards a caller-built RequestBody to floor/getHouseInfoByType,
 * whose response is parsed into NewestHotEntity and wrapped in NetworkResult.
 */
package com.quaderio.microcosmicnews.network.api.house;

import com.quaderio.microcosmicnews.network.bean.house.NewestHotEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FindHotAndNewestApi {
    @POST("floor/getHouseInfoByType")
    Observable<NetworkResult<NewestHotEntity>> get(@Body RequestBody requestBody);
}
