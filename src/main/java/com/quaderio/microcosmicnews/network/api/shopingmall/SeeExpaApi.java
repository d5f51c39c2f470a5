/*
 * Declares a Retrofit GET to order/c/wuliu that returns ExpaEntity.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.bean.shopingmall.ExpaEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * 物流查询
 */

public interface SeeExpaApi {
    /**
     * The Java parameter id is sent under the query name scOrderGoodsId, the same name
     * UploadKDNumberApi uses.
     */
    @GET("order/c/wuliu")
    Observable<NetworkResult<ExpaEntity>> update(@Header("token") String token, @Query("scOrderGoodsId") String id);
}
