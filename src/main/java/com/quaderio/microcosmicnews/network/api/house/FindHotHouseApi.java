/*
 * Declares a Retrofit GET that loads hot floors and advertisements together for an int menuId,
 * delivering them as a single HouseHotEntity inside NetworkResult.
 */
package com.quaderio.microcosmicnews.network.api.house;

import com.quaderio.microcosmicnews.network.bean.house.HouseHotEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FindHotHouseApi {
    @GET("floor/getHotFloorAndAdvertisement")
    Observable<NetworkResult<HouseHotEntity>> findHotHouse(@Query("menuId") int menuId);
}
