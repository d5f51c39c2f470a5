/*
 * Retrofit GET that returns an Integer unread count for the id passed as the userInfoId query
 * parameter.
 */
package com.quaderio.microcosmicnews.network.api.message;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetNotReadCountApi {
    @GET("user/getNotReadCountById")
    Observable<NetworkResult<Integer>> get(@Query("userInfoId")String id);
}
