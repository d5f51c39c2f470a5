/*
 * Declares a Retrofit POST that sends a caller-built body to save video history.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 保存视频浏览记录
 */

public interface SeeContentApi {
    /**
     * Unlike the history lookups, it sends no token header.
     */
    @POST("video/saveVideoHistory")
    Observable<NetworkResult<Object>> see(@Body RequestBody body);

}
