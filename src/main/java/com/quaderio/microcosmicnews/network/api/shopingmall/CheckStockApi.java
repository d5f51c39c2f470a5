package com.quaderio.microcosmicnews.network.api.shopingmall;

import com.quaderio.microcosmicnews.network.bean.shopingmall.StockEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Because the count is a primitive int, it is always sent, even when it is 0.
 */
public interface CheckStockApi {
    //检查库存
    @GET("order/checkStockAndReturnPrice")
    Observable<NetworkResult<StockEntity>> get(@Header("token") String token, @Query("skuId") String skuId, @Query("count") int count);
}
