/*
 * Declares a Retrofit POST to wechat/tradeAppPay with a caller-built body; it has the same shape
 * as AliPayInfoApi but parses the reply as WechatInfoEntity.
 */
package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.bean.shopingmall.WechatInfoEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface WechatPayInfoApi {
    //获取微信支付对象
    @POST("wechat/tradeAppPay")
    Observable<NetworkResult<WechatInfoEntity>> add(@Header("token") String token, @Body RequestBody requestBody);
}
