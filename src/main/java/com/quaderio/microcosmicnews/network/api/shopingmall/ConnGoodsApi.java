package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * 关注商品
 */

public interface ConnGoodsApi {
    //关注商品
    @GET("goods/add/my/collection")
    Observable<NetworkResult<Object>> add(@Header("token") String token, @Query("userInfoId") String userInfoId, @Query("spuId") String spuId);

    //取消关注商品
    @GET("goods/delete/my/collection")
    Observable<NetworkResult<Object>> delete(@Header("token") String token, @Query("userInfoId") String userInfoId, @Query("spuId") String spuId);
}
