/*
 * Declares a Retrofit GET to sc/address/setDefault that names the user and the address by query
 * parameters.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * 修改默认地址
 */
public interface SetDefultAddressApi {
    /**
     * Uses the same scAddressId query name as DelAddressApi, and the reply is untyped.
     */
    @GET("sc/address/setDefault")
    Observable<NetworkResult<Object>> set(@Header("token") String token, @Query("userInfoId") String userInfoId, @Query("scAddressId") String scAddressId);
}
