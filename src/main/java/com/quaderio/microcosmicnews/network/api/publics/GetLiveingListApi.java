/*
 * Declares two Retrofit POST calls, each taking a caller-built body.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.bean.publics.LiveingEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 现场直播列表
 */

public interface GetLiveingListApi {
    @POST("newsInfo/listMessage")
    Observable<NetworkResult<LiveingEntity>> find(@Body RequestBody body);

    /**
     * Hits a different path from find but maps its reply to the same LiveingEntity type.
     */
    @POST("special/selSpecialMessage")
    Observable<NetworkResult<LiveingEntity>> specialMessageList(@Body RequestBody body);


}
