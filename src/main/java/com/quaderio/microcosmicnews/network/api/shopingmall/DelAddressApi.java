/*
 * Declares a Retrofit GET to sc/address/delete that names the address by query parameters.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * 删除地址
 */
public interface DelAddressApi {
    /**
     * The Java parameter addressId is sent under the query name scAddressId, with userInfoId
     * alongside it.
     */
    @GET("sc/address/delete")
    Observable<NetworkResult<Object>> del(@Header("token") String token, @Query("userInfoId") String userInfoId, @Query("scAddressId") String addressId);
}
