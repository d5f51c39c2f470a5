/*
 * Declares a Retrofit POST to goods/shoppingCard/delSkyByIds that removes cart items described by
 * a caller-built body.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface DelCarGoodsApi {
    /**
     * Carries the token header like the other calls here, and the reply is untyped.
     */
    @POST("goods/shoppingCard/delSkyByIds")
    Observable<NetworkResult<Object>> del(@Header("token") String token, @Body RequestBody requestBody);
}
