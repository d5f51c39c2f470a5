/*
 * Retrofit POST to the user/otherAddUserAndLoginV12 path. The caller supplies the whole request
 * body and gets back a NetworkResult wrapping ThreeLogin.
 */
package com.quaderio.microcosmicnews.network.api.login;

import com.quaderio.microcosmicnews.network.bean.login.ThreeLogin;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ThreeLoginApi {
    @POST("user/otherAddUserAndLoginV12")
    Observable<NetworkResult<ThreeLogin>> login(@Body RequestBody body);
}
