/*
 * Declares a Retrofit GET endpoint for album detail that sends userInfoId and id as query
 * parameters. Unlike its neighbours, it wraps the reply in NetworklResultAudio.
 */
package com.quaderio.microcosmicnews.network.api.audio;

import com.quaderio.microcosmicnews.network.bean.audio.AudioDetailsEntity;
import com.quaderio.microcosmicnews.network.bean.audio.NetworklResultAudio;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FindAudioDetailsApi {

    @GET("audio/album/detail")
    Observable<NetworklResultAudio<AudioDetailsEntity>> find(@Query("userInfoId") String userInfoId, @Query("id") String id);
}
