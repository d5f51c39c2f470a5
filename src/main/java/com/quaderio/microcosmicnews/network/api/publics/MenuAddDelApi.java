/*
 * Declares a Retrofit POST to the user menu add and delete path, sending a token header with a
 * caller-built body.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 增减菜单
 */
public interface MenuAddDelApi {

    /**
     * A null token leaves the header out entirely.
     */
    @POST("user/userAddMenuAndDelMenu")
    Observable<NetworkResult<Object>> edit(@Header("token") String token,@Body RequestBody body);
}
