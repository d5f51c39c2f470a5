/*
 * Groups six Retrofit POST calls, each sending a caller-built request body. Only the menu news
 * call has a typed result; the others yield raw Object data.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.bean.follow.NewsBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 *获取指定类型新闻
 */

public interface FindTypeNewsApi {
    @POST("newsInfo/getNewsInfoByMenuId")
    Observable<NetworkResult<NewsBean>> findNews(@Body RequestBody body);

    /**
     * With an Object result the data is not bound to any bean, so callers must inspect whatever
     * structure the converter produces.
     */
    @POST("sysUser/getSysUserByType")
    Observable<NetworkResult<Object>> getSysUserByType(@Body RequestBody body);

    @POST("dynamic/homePageListDynamic")
    Observable<NetworkResult<Object>> homePageList(@Body RequestBody body);

    @POST("area/getAllArea")
    Observable<NetworkResult<Object>> getAllArea(@Body RequestBody body);

    /**
     * Each subscription to the returned Observable sends a new request.
     */
    @POST("homepage/getHomePageData")
    Observable<NetworkResult<Object>> staticHomePageList(@Body RequestBody body);

    @POST("sysUser/getNewsAndSpecialAndNewsByAreaCode")
    Observable<NetworkResult<Object>> getNewsAndSpecialAndNewsByAreaCode(@Body RequestBody body);



}
