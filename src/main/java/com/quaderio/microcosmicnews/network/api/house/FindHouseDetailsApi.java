/*
 * Declares a Retrofit POST to floor/getOneFloorById that returns HouseDetailsBean. The caller must
 * build the RequestBody, and Retrofit rejects a null body with an exception.
 */
package com.quaderio.microcosmicnews.network.api.house;

import com.quaderio.microcosmicnews.network.bean.house.HouseDetailsBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FindHouseDetailsApi {
    @POST("floor/getOneFloorById")
    Observable<NetworkResult<HouseDetailsBean>> findDetails(@Body RequestBody requestBody);

}
