/*
 * Declares a Retrofit POST endpoint for the audio hot list. The caller builds the RequestBody, and
 * the reply decodes into NetworkResult of AudioAlbumEntity.
 */
package com.quaderio.microcosmicnews.network.api.audio;

import com.quaderio.microcosmicnews.network.bean.audio.AudioAlbumEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FindAudioHotListApi {

    @POST("audio/hotList")
    Observable<NetworkResult<AudioAlbumEntity>> find(@Body RequestBody requestBody);
}
