/*
 * Retrofit GET to verificationCode/sendCode that passes the phone number as the phone query
 * parameter.
 */
package com.quaderio.microcosmicnews.network.api.login;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SendCodeApi {
    @GET("verificationCode/sendCode")
    Observable<NetworkResult<Object>> send(@Query("phone")String phone);
}
