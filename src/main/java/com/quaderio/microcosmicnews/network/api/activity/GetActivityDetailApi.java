/*
 * Declares a Retrofit GET endpoint that sends the given id as the activityId query parameter and
 * decodes the reply into NetworkResult of CanyuDetailEntity.
 */
package com.quaderio.microcosmicnews.network.api.activity;

import com.quaderio.microcosmicnews.network.bean.activity.CanyuDetailEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetActivityDetailApi {
    @GET("activity/getOptionAndContent")
    Observable<NetworkResult<CanyuDetailEntity>> get(@Query("activityId") String activityId);
}
