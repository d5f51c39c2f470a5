/*
 * Declares a Retrofit GET to sc/rotation/list that passes one location string as a query parameter
 * and parses the reply as ShopingRotaEntity.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.bean.shopingmall.ShopingRotaEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface ShopingRotaListApi {
    //首页banner图片
    @GET("sc/rotation/list")
    Observable<NetworkResult<ShopingRotaEntity>> get(@Header("token") String token, @Query("location") String location);
}
