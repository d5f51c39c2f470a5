/*
 * Retrofit POST for login: the caller builds the request body, and the reply is a NetworkResult
 * wrapping a UserEntity.
 */
package com.quaderio.microcosmicnews.network.api.login;

import com.quaderio.microcosmicnews.network.bean.login.UserEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApi {
    @POST("user/login")
    Observable<NetworkResult<UserEntity>> login(@Body RequestBody body);
}
