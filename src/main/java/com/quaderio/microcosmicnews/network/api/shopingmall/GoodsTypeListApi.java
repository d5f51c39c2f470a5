/*
 * Declares a Retrofit GET to scType/list.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.bean.shopingmall.GoodsTypeEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * 所有分类
 */
public interface GoodsTypeListApi {
    /**
     * Takes only the token header, with no query or body, and parses the reply as GoodsTypeEntity.
     */
    @GET("scType/list")
    Observable<NetworkResult<GoodsTypeEntity>> get(@Header("token") String token);
}
