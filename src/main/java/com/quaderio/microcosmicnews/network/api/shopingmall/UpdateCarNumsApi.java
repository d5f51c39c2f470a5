/*
 * Declares a Retrofit POST to goods/shoppingCard/updShoppingCardById.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UpdateCarNumsApi {
    /**
     * Which item changes, and how, is carried in the caller-built body, and the reply is untyped.
     */
    @POST("goods/shoppingCard/updShoppingCardById")
    Observable<NetworkResult<Object>> update(@Header("token") String token, @Body RequestBody requestBody);
}
