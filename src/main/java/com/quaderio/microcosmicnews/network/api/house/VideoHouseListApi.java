/*
 * Declares a Retrofit POST to floor/getFloorVideoByFloorIdAndType that carries a caller-built
 * RequestBody, with the reply parsed into VideoListHouseEntity inside NetworkResult.
 */
package com.quaderio.microcosmicnews.network.api.house;

import com.quaderio.microcosmicnews.network.bean.house.VideoListHouseEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VideoHouseListApi {
    @POST("floor/getFloorVideoByFloorIdAndType")
    Observable<NetworkResult<VideoListHouseEntity>> get(@Body RequestBody requestBody);
}
