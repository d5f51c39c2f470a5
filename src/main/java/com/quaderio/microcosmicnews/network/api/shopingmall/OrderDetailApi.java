/*
 * Declares two Retrofit calls to order/getAllOrder that differ in HTTP method, input and reply
 * type.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.bean.shopingmall.OrderDetailEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderDetailApi {
    /**
     * GET form: one id query parameter, untyped reply.
     */
    @GET("order/getAllOrder")
    Observable<NetworkResult<Object>> get(@Header("token") String token, @Query("id") String id);

    /**
     * POST form: caller-built body, reply parsed as OrderDetailEntity.
     */
    @POST("order/getAllOrder")
    Observable<NetworkResult<OrderDetailEntity>> getAll(@Header("token") String token, @Body RequestBody requestBody);
}
