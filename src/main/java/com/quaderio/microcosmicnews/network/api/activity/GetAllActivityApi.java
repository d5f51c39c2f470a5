/*
 * Declares a Retrofit POST endpoint that lists all activities. The caller supplies the full
 * RequestBody and receives NetworkResult wrapping ActivityEntity.
 */
package com.quaderio.microcosmicnews.network.api.activity;

import com.quaderio.microcosmicnews.network.bean.activity.ActivityEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GetAllActivityApi {
    @POST("activity/getAllActivity")
    Observable<NetworkResult<ActivityEntity>> get(@Body RequestBody requestBody);
}
