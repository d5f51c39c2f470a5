/*
 * Retrofit POST that updates a user password from a request body, with no token header, unlike
 * SetPasswordApi.
 */
package com.quaderio.microcosmicnews.network.api.login;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FindPassApi {
    @POST("user/updUserPassword")
    Observable<NetworkResult<Object>> findPass(@Body RequestBody body);
}
