/*
 * Declares a Retrofit GET to sc/address/default for one userInfoId; the reply uses
 * MyAddressEntity, the same type as the full address list.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.bean.shopingmall.MyAddressEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface GetDefultAddressApi {
    //获取默认地址
    @GET("sc/address/default")
    Observable<NetworkResult<MyAddressEntity>> get(@Header("token") String token, @Query("userInfoId") String userInfoId);
}
