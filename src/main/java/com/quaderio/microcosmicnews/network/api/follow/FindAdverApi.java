/*
 * Declares a Retrofit GET that fetches advertisement data for one int menuId and emits it as an
 * RxJava Observable of NetworkResult wrapping AdverBean.
 */
package com.quaderio.microcosmicnews.network.api.follow;

import com.quaderio.microcosmicnews.network.bean.publics.AdverBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FindAdverApi {
    @GET("advertisement/getHomePageAdvertisement")
    Observable<NetworkResult<AdverBean>> findAdver(@Query("menuId") int menuId);
}
