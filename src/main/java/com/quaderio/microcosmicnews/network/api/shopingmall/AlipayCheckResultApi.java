/*
 * Declares a Retrofit GET to alipay/checkOrderNumber that sends one order number as a query
 * parameter and the token as a header.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface AlipayCheckResultApi {
    //获取阿里支付结果
    @GET("alipay/checkOrderNumber")
    Observable<NetworkResult<Object>> check(@Header("token") String token, @Query("orderNumber") String orderNumber);
}
