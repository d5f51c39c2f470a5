/*
 * Retrofit POST that changes the password of a logged-in user, so it needs the token header
 * alongside the request body.
 */
package com.quaderio.microcosmicnews.network.api.login;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SetPasswordApi {
    @POST("user/loginUpdPassword")
    Observable<NetworkResult<Object>> setpass(@Header("token") String token, @Body RequestBody body);
}
