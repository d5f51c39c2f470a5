/*
 * Declares the same area/getCountyByAreaCode GET as CodeGetAllQXApi, with the same int areaCode
 * query, but deserializes the response into CacheEntity instead of NewHouseRegionEntity.
 */
package com.quaderio.microcosmicnews.network.api.house;

import com.quaderio.microcosmicnews.network.bean.follow.CacheEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CodeGetAllQXApi1 {
    @GET("area/getCountyByAreaCode")
    Observable<NetworkResult<CacheEntity>> get(@Query("areaCode") int areaCode);
}
