package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.bean.shopingmall.AddOrderResultEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 订单生成
 */

public interface AddOrderApi {
    //订单生成
    @POST("order/addOrderAndGoods")
    Observable<NetworkResult<AddOrderResultEntity>> add(@Header("token") String token, @Body RequestBody requestBody);
}
