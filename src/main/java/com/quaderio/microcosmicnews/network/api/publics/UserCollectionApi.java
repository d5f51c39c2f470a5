/*
 * Declares a Retrofit POST that sends a token header and a caller-built body to the collection
 * path.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 收藏
 */

public interface UserCollectionApi {
    /**
     * Returns Object, so callers get no typed reply fields.
     */
    @POST("user/userCollection")
    Observable<NetworkResult<Object>> collection(@Header("token") String token, @Body RequestBody body);
}
