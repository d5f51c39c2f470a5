/*
 * Declares two Retrofit calls: a POST to video/list whose reply type carries two payload types,
 * and a GET to rotation/getAllRotation that returns RotationBean data for an area code. Both
 * return RxJava Observables, which make a request only when subscribed to.
 */
package com.quaderio.microcosmicnews.network.api.video;

import com.quaderio.microcosmicnews.network.bean.video.rotation.RotationBean;
import com.quaderio.microcosmicnews.network.bean.video.rotation.VideoSpecialBean;
import com.quaderio.microcosmicnews.network.bean.video.videoBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.http.NetworkResultV2;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 查找视频列表和轮播图
 */

public interface FindVideoListApi {
    /**
     * The reply type differs from the other calls: NetworkResultV2 is parameterised with both
     * videoBean and VideoSpecialBean.
     */
    @POST("video/list")
    Observable<NetworkResultV2<videoBean, VideoSpecialBean>> findVideo(@Body RequestBody body);

    /**
     * The int is turned into text in the query string, so an argument of 123 is sent as
     * areaCode=123.
     */
    @GET("rotation/getAllRotation")
    Observable<NetworkResult<RotationBean>> videoRota(@Query("areaCode") int areacode);
}
