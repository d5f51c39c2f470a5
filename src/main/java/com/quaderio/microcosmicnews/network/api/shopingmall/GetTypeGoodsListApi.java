/*
 * Declares a Retrofit POST to scType/listSpu with a caller-built body.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 分类下面商品
 */

public interface GetTypeGoodsListApi {
    /**
     * The reply is typed only as Object, so its data field carries no typed model here.
     */
    @POST("scType/listSpu")
    Observable<NetworkResult<Object>> get(@Header("token") String token, @Body RequestBody requestBody);
}
