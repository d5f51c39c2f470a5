/*
 * Declares a Retrofit POST to goods/my/collection that returns MyFloowEntity.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.bean.shopingmall.MyFloowEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 获取我关注的商品
 */

public interface MyFloowListApi {
    /**
     * ConnGoodsApi adds and removes entries with GET calls, but this list call takes its
     * parameters in a caller-built body.
     */
    @POST("goods/my/collection")
    Observable<NetworkResult<MyFloowEntity>> get(@Header("token") String token, @Body RequestBody requestBody);
}
