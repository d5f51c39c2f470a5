/*
 * Declares a Retrofit GET endpoint with no parameters for the audio type list, decoded into
 * NetworkResult of AudioTabEntity.
 */
package com.quaderio.microcosmicnews.network.api.audio;

import com.quaderio.microcosmicnews.network.bean.audio.AudioTabEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface FindAudioTabApi {

    @GET("audio/typeList")
    Observable<NetworkResult<AudioTabEntity>> find();
}
