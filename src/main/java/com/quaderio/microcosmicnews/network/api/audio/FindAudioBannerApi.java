/*
 * Declares a Retrofit POST endpoint for the audio rotation list. The caller builds the RequestBody
 * and receives NetworkResult of AudioBannerEntity.
 */
package com.quaderio.microcosmicnews.network.api.audio;

import com.quaderio.microcosmicnews.network.bean.audio.AudioBannerEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FindAudioBannerApi {

    @POST("audio/rotationList")
    Observable<NetworkResult<AudioBannerEntity>> find(@Body RequestBody requestBody);
}
