/*
 * Declares a Retrofit POST to the record add path with a token header and a caller-built body.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 *打卡
 */

public interface PunchCardApi {
    /**
     * Returns Object, so no reply fields are bound to a bean.
     */
    @POST("record/addRecord")
    Observable<NetworkResult<Object>> card(@Header("token") String token, @Body RequestBody body);
}
