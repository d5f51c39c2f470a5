/*
 * Declares a Retrofit GET to goods/spu/detail that fetches one item by its spuId query parameter
 * and parses the reply as GoodsDetailEntity.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.bean.shopingmall.GoodsDetailEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface GoodsDetailApi {
    //详情
    @GET("goods/spu/detail")
    Observable<NetworkResult<GoodsDetailEntity>> get(@Header("token") String token, @Query("spuId") String spuId);
}
