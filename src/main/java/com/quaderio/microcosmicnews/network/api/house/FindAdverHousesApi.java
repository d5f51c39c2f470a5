/*
 * Declares a Retrofit GET that loads floors by salesmanId into AdverHouseBean; because the id is a
 * String, a null value makes Retrofit drop the query.
 */
package com.quaderio.microcosmicnews.network.api.house;

import com.quaderio.microcosmicnews.network.bean.house.AdverHouseBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FindAdverHousesApi {
    @GET("floor/getFloorsByIds")
    Observable<NetworkResult<AdverHouseBean>> findAdverHouse(@Query("salesmanId") String salesmanId);
}
