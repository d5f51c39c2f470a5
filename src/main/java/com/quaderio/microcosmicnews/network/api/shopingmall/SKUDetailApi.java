/*
 * Declares a Retrofit GET to goods/getSkuById.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.bean.shopingmall.SKUEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface SKUDetailApi {
    /**
     * Looks up one SKU by the skuId query parameter and parses the reply as SKUEntity.
     */
    @GET("goods/getSkuById")
    Observable<NetworkResult<SKUEntity>> get(@Header("token") String token, @Query("skuId") String skuId);
}
