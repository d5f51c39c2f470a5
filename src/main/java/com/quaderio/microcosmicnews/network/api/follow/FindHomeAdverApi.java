/*
 * Declares a Retrofit GET that loads home page advertisements for a menuId and parses them into
 * HomeAdverEntity, unlike FindAdverApi, which calls a different path and returns AdverBean.
 */
package com.quaderio.microcosmicnews.network.api.follow;

import com.quaderio.microcosmicnews.network.bean.follow.HomeAdverEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FindHomeAdverApi {
    @GET("advertisement/getNewHomePageAdvertisement")
    Observable<NetworkResult<HomeAdverEntity>> findAdver(@Query("menuId") int menuId);
}
