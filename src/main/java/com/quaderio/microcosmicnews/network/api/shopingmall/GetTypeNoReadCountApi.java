/*
 * Declares a Retrofit GET to order/getOrderAllStatusByUserInfoId that takes one userInfoId.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.bean.shopingmall.TypeNoReadCountEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * 根据用户ID查询全部状态的订单
 */

public interface GetTypeNoReadCountApi {
    /**
     * The reply is parsed as TypeNoReadCountEntity, and the user id travels in the URL, not in a
     * body.
     */
    @GET("order/getOrderAllStatusByUserInfoId")
    Observable<NetworkResult<TypeNoReadCountEntity>> get(@Header("token") String token, @Query("userInfoId") String userInfoId);
}
