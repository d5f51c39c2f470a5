package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.bean.advert.FloatAdvertBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 广告模块相关的接口
 */
public interface AdvertApi {

    /**
     * 获取首页广告
     */
    @GET("floatAdvert/getAdvertByActive")
    Observable<NetworkResult<FloatAdvertBean>> getHomepageAdvert();

    /**
     * 活动广告-----点击
     */
    @GET("advertisement/click")
    Observable<NetworkResult<Object>> click(@Query("id") String id, @Query("type") String type);

}
