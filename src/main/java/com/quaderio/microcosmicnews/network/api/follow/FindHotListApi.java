/*
 * Declares a Retrofit POST that sends a caller-built RequestBody unchanged to
 * newsInfo/getHotspotNewsInfo and emits the reply as NetworkResult of HotNewsListBean through an
 * Observable.
 */
package com.quaderio.microcosmicnews.network.api.follow;

import com.quaderio.microcosmicnews.network.bean.follow.HotNewsListBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FindHotListApi {

    @POST("newsInfo/getHotspotNewsInfo")
    Observable<NetworkResult<HotNewsListBean>> findHotList(@Body RequestBody requestBody);
}
