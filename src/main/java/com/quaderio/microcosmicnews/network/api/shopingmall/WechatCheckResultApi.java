/*
 * Declares a Retrofit GET to wechat/checkOrderNumber with the order number as a query parameter,
 * matching AlipayCheckResultApi in shape and untyped reply.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface WechatCheckResultApi {
    //获取微信支付结果
    @GET("wechat/checkOrderNumber")
    Observable<NetworkResult<Object>> check(@Header("token") String token, @Query("orderNumber") String orderNumber);
}
