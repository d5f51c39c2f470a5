/*
 * Declares a Retrofit POST with no parameters that returns an IcAdverEntity.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.bean.publics.IcAdverEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * 首页底部广告
 */

public interface FindIcAdverApi {
    /**
     * The POST carries no arguments, and each subscription issues a fresh request.
     */
    @POST("appsystem/getAppAdvertisement")
    Observable<NetworkResult<IcAdverEntity>> find();
}
