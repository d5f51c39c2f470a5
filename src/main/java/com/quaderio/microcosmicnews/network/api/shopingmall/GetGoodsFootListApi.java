/*
 * Declares a Retrofit POST to goods/list/footprint; the caller builds the body, the token travels
 * as a header, and the reply is parsed as MyGoodsFootEntity.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.bean.shopingmall.MyGoodsFootEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 获取商品足迹列表
 */

public interface GetGoodsFootListApi {
    @POST("goods/list/footprint")
    Observable<NetworkResult<MyGoodsFootEntity>> get(@Header("token") String token, @Body RequestBody requestBody);
}
