/*
 * Declares a Retrofit POST to goods/list/recommend with a caller-built body.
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
 * The reply is parsed as ShopingMainEntity, the same type ShopingMainListApi returns, so both
 * replies share one shape.
 */
public interface CarTjApi {
    //获取推荐商品
    @POST("goods/list/recommend")
    Observable<NetworkResult<ShopingMainEntity>> get(@Header("token") String token, @Body RequestBody requestBody);
}
