/*
 * Declares a Retrofit POST to video/rotationList whose wrapped videoBean reply arrives through an
 * RxJava Observable.
 */
package com.quaderio.microcosmicnews.network.api.video;

import com.quaderio.microcosmicnews.network.bean.video.videoBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 视频广告轮播图
 */

public interface FindVideoBannerApi {

    /**
     * Nothing is added to the body here, so callers must build the full RequestBody themselves.
     */
    @POST("video/rotationList")
    Observable<NetworkResult<videoBean>> find(@Body RequestBody body);
}
