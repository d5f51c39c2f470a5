/*
 * Declares a Retrofit GET for menu advertisements that shares the AdverBean payload with
 * FindAdverApi but targets a different path with the same menuId query.
 */
package com.quaderio.microcosmicnews.network.api.follow;

import com.quaderio.microcosmicnews.network.bean.publics.AdverBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FindMenuAdverApi {
    @GET("advertisement/getAdvertisement")
    Observable<NetworkResult<AdverBean>> findAdver(@Query("menuId") int menuId);
}
