/*
 * Declares a Retrofit POST endpoint for rotation activities. The caller builds the whole
 * RequestBody, and the reply decodes into NetworkResult of ActivityEntity.
 */
package com.quaderio.microcosmicnews.network.api.activity;

import com.quaderio.microcosmicnews.network.bean.activity.ActivityEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GetActivityRotaApi {
    @POST("activity/getRotationActivity")
    Observable<NetworkResult<ActivityEntity>> get(@Body RequestBody requestBody);
}
