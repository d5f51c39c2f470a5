/*
 * Declares a Retrofit POST to goods/list/spu with a caller-built body.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.bean.shopingmall.ShopingMainEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Returns ShopingMainEntity, the same reply type as CarTjApi, so both lists share one model.
 */
public interface ShopingMainListApi {
    //首页商品图
    @POST("goods/list/spu")
    Observable<NetworkResult<ShopingMainEntity>> get(@Header("token") String token, @Body RequestBody requestBody);
}
