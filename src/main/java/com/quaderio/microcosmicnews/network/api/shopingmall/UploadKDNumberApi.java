/*
 * Declares a Retrofit GET to order/upload/returnNumber.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * 提交快递单号
 */

public interface UploadKDNumberApi {
    /**
     * The Java parameters id and number are sent under the query names scOrderGoodsId and
     * returnNumber.
     */
    @GET("order/upload/returnNumber")
    Observable<NetworkResult<Object>> update(@Header("token") String token, @Query("scOrderGoodsId") String id, @Query("returnNumber") String number);
}
