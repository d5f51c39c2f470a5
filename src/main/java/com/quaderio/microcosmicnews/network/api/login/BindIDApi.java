/*
 * Retrofit POST that binds a phone or account, sending the user token as a header and a
 * caller-built request body.
 */
package com.quaderio.microcosmicnews.network.api.login;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface BindIDApi {
    @POST("user/bindindPhoneOrAccount")
    Observable<NetworkResult<Object>> bind(@Header("token") String token, @Body RequestBody body);
}
