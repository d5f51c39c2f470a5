/*
 * Declares a Retrofit GET for video/detail that takes a user id and a video id and emits the
 * wrapped videoBean reply.
 */
package com.quaderio.microcosmicnews.network.api.video;

import com.quaderio.microcosmicnews.network.bean.video.videoBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FindVideoDetailApi {
    /**
     * Both ids are passed as strings and become the query parameters userInfoId and videoId.
     */
    @GET("video/detail")
    Observable<NetworkResult<videoBean>> find(@Query("userInfoId") String userInfoId, @Query("videoId") String videoId);

}
