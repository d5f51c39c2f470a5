/*
 * Declares a Retrofit POST endpoint for the recommended audio album list. The caller builds the
 * RequestBody, and the reply decodes into NetworkResult of RecommendAudioEntity.
 */
package com.quaderio.microcosmicnews.network.api.audio;

import com.quaderio.microcosmicnews.network.bean.audio.RecommendAudioEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FindAudioRecommendApi {

    @POST("audio/album/list/recommend")
    Observable<NetworkResult<RecommendAudioEntity>> find(@Body RequestBody requestBody);
}
