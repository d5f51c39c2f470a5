/*
 * Declares a Retrofit POST to alipay/tradeAppPay; the caller builds the body, and the reply is
 * parsed as an AliPayEntity.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.bean.shopingmall.AliPayEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * As with the other Retrofit calls here, no request is sent until the returned Observable is
 * subscribed.
 */
public interface AliPayInfoApi {
    //获取阿里支付对象
    @POST("alipay/tradeAppPay")
    Observable<NetworkResult<AliPayEntity>> add(@Header("token") String token, @Body RequestBody requestBody);
}
