/*
 * Declares a Retrofit GET to order/refund.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * 资金退还
 */

public interface OrderFundApi {
    /**
     * Sends id and userInfoId as query parameters, with the token as a header, and the reply is
     * untyped.
     */
    @GET("order/refund")
    Observable<NetworkResult<Object>> update(@Header("token") String token, @Query("id") String id, @Query("userInfoId") String userInfoId);
}
