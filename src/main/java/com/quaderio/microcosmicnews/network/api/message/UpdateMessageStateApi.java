/*
 * Retrofit GET that marks the message with the given id as read, returning a NetworkResult with an
 * Object payload.
 */
package com.quaderio.microcosmicnews.network.api.message;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpdateMessageStateApi {
    @GET("user/updMessageIsReadStatusById")
    Observable<NetworkResult<Object>> get(@Query("id")String id);
}
