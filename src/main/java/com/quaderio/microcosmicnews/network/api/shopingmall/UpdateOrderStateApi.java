/*
 * Declares a Retrofit POST to order/updOneOrderById.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 修改订单状态
 */

public interface UpdateOrderStateApi {
    /**
     * Only the token header and a caller-built body are sent, so the order and its new state go in
     * that body.
     */
    @POST("order/updOneOrderById")
    Observable<NetworkResult<Object>> update(@Header("token") String token, @Body RequestBody requestBody);
}
