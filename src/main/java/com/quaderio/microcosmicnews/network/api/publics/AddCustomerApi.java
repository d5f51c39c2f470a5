/*
 * Declares one Retrofit POST that sends a caller-built request body to the floor interest
 * endpoint.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 添加
 */

public interface AddCustomerApi {
    /**
     * A null body makes Retrofit fail the call instead of sending it.
     */
    @POST("floor/addCustomerInterest")
    Observable<NetworkResult<Object>> add(@Body RequestBody body);
}
