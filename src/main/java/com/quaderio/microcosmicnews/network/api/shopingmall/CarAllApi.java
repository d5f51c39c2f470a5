package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.bean.shopingmall.CarGoodsEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * 购物车商品
 */

public interface CarAllApi {
    //获取购物车全部商品
    @GET("goods/shoppingCard/getAllShoppingCardByUserInfoId")
    Observable<NetworkResult<CarGoodsEntity>> get(@Header("token") String token, @Query("userInfoId") String userInfoId);
}
