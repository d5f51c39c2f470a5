/*
 * Declares a Retrofit GET to rotation/list filtered by a location string, emitting
 * HandHouseRotaEntity; a null location leaves the query parameter out.
 */
package com.quaderio.microcosmicnews.network.api.house;

import com.quaderio.microcosmicnews.network.bean.house.HandHouseRotaEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FindHandHouseRotaApi {
    @GET("rotation/list")
    Observable<NetworkResult<HandHouseRotaEntity>> get(@Query("location") String location);
}
