/*
 * Declares a Retrofit GET that reads dictionary entries by type string into NewHouseRegionEntity,
 * the same path that FupinCacheApi parses into CacheEntity.
 */
package com.quaderio.microcosmicnews.network.api.house;

import com.quaderio.microcosmicnews.network.bean.house.NewHouseRegionEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FindNewHouseConditionApi {
    @GET("dictionaries/getDictionariesByType")
    Observable<NetworkResult<NewHouseRegionEntity>> findRegion(@Query("type") String type);

}
