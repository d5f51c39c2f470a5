/*
 * Declares two Retrofit POST calls. Each sends a token header and a caller-built body and returns
 * untyped Object data.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 保存点击直播
 */

public interface RecordMessageApi {
    @POST("user/recordMessage")
    Observable<NetworkResult<Object>> liveing(@Header("token") String token, @Body RequestBody body);

    /**
     * As in liveing, a null token leaves the header out.
     */
    @POST("special/addSpecialMessage")
    Observable<NetworkResult<Object>> specialMessage(@Header("token") String token, @Body RequestBody body);
}
