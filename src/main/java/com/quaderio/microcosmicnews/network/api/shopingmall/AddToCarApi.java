/*
 * Declares one Retrofit call that POSTs a caller-built request body to goods/shopingCard/addSku,
 * with the token in a header and no typed reply.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AddToCarApi {
    //加入购物车
    @POST("goods/shopingCard/addSku")
    Observable<NetworkResult<Object>> add(@Header("token") String token, @Body RequestBody requestBody);
}
