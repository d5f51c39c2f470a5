/*
 * Declares a Retrofit POST that sends a caller-built RequestBody to oldHouse/cnxh and emits the
 * reply as NetworkResult of CNXHEntity through an RxJava Observable.
 */
package com.quaderio.microcosmicnews.network.api.house;

import com.quaderio.microcosmicnews.network.bean.house.CNXHEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FindHandHouseCNXHApi {

    @POST("oldHouse/cnxh")
    Observable<NetworkResult<CNXHEntity>> get(@Body RequestBody requestBody);
}
