/*
 * Declares a Retrofit GET to cc/list keyed by one fid query parameter.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.bean.shopingmall.AllCityEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * 获取省市区
 */

public interface GetShopingAllCityApi {
    /**
     * The call has no body, and its reply is parsed as AllCityEntity.
     */
    @GET("cc/list")
    Observable<NetworkResult<AllCityEntity>> get(@Header("token") String token, @Query("fid") String fid);
}
