/*
 * Declares a Retrofit GET that queries areas by name and yields a CityEntity.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.bean.publics.CityEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 获取城市列表
 */

public interface GetAllCityApi {
    /**
     * Retrofit URL-encodes the name, so non-ASCII city names are sent percent-encoded.
     */
    @GET("area/getAreaByName")
    Observable<NetworkResult<CityEntity>> get(@Query("name") String name);
}
