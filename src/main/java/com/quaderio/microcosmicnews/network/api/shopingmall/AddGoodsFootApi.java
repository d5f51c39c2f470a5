package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 添加足迹
 */

public interface AddGoodsFootApi {
    //提交入库
    @POST("goods/add/my/footprint")
    Observable<NetworkResult<Object>> add(@Header("token") String token, @Body RequestBody requestBody);
}
