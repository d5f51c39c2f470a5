/*
 * Retrofit POST to user/updUserInfoById that sends the token header with a caller-built body; the
 * reply payload is typed as plain Object.
 */
package com.quaderio.microcosmicnews.network.api.me;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ReSetUserinfoApi {
    @POST("user/updUserInfoById")
    Observable<NetworkResult<Object>> resetUserinfo(@Header("token") String token, @Body RequestBody body);
}
