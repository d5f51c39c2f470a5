/*
 * Declares a Retrofit POST endpoint for the audio album list. The caller builds the RequestBody,
 * and the reply decodes into NetworkResult of AudioChildEntity.
 */
package com.quaderio.microcosmicnews.network.api.audio;

import com.quaderio.microcosmicnews.network.bean.audio.AudioChildEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FindAudioListApi {

    @POST("audio/album/list")
    Observable<NetworkResult<AudioChildEntity>> find(@Body RequestBody requestBody);
}
