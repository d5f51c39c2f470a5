/*
 * Declares a Retrofit GET to sc/address/list that takes the user id as the userInfoId query
 * parameter.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.bean.shopingmall.MyAddressEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The reply is parsed as MyAddressEntity, the same type GetDefultAddressApi uses.
 */
public interface GetAllAddressApi {
    //获取全部地址
    @GET("sc/address/list")
    Observable<NetworkResult<MyAddressEntity>> get(@Header("token") String token, @Query("userInfoId") String userInfoId);
}
