/*
 * Declares a Retrofit POST to video/list/recommend that sends a body built by the caller and emits
 * wrapped RecommendEntity data.
 */
package com.quaderio.microcosmicnews.network.api.video;

import com.quaderio.microcosmicnews.network.bean.video.RecommendEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FindVideoRecommendApi {
    /**
     * The body is passed through unchanged, so its contents are set entirely by the caller.
     */
    @POST("video/list/recommend")
    Observable<NetworkResult<RecommendEntity>> find(@Body RequestBody body);
}
