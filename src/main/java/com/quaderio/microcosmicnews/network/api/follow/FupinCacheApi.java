/*
 * Declares a Retrofit GET that reads dictionary entries of one type into CacheEntity, while
 * FindNewHouseConditionApi calls the same path but parses into NewHouseRegionEntity.
 */
package com.quaderio.microcosmicnews.network.api.follow;

import com.quaderio.microcosmicnews.network.bean.follow.CacheEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FupinCacheApi {
    @GET("dictionaries/getDictionariesByType")
    Observable<NetworkResult<CacheEntity>> get(@Query("type") String type);
}
