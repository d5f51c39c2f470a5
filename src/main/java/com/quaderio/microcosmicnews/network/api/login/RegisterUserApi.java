/*
 * Retrofit POST that adds a user from a caller-built request body; the reply payload is typed as
 * plain Object.
 */
package com.quaderio.microcosmicnews.network.api.login;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegisterUserApi {
    @POST("user/addUser")
    Observable<NetworkResult<Object>> register(@Body RequestBody body);
}
