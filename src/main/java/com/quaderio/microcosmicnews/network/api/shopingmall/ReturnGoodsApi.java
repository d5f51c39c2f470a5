package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 申请售后
 */

public interface ReturnGoodsApi {
    //申请售后
    @POST("order/return/goods/updOrderGoods")
    Observable<NetworkResult<Object>> add(@Header("token") String token, @Body RequestBody requestBody);
}
