/*
 * Declares a Retrofit POST to goods/listEvaluateByGoodsId that returns an AllpjResultEntity.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.bean.shopingmall.AllpjResultEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The method takes no query parameters, so any filter must go in the caller-built body.
 */
public interface GoodsAllPjApi {
    //获取商品评价
    @POST("goods/listEvaluateByGoodsId")
    Observable<NetworkResult<AllpjResultEntity>> get(@Header("token") String token, @Body RequestBody requestBody);
}
