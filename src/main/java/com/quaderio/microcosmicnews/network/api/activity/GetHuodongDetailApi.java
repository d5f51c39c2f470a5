/*
 * Declares a Retrofit GET endpoint that passes the id as a query parameter and decodes the reply
 * into NetworkResult of HuodongEntity.
 */
package com.quaderio.microcosmicnews.network.api.activity;

import com.quaderio.microcosmicnews.network.bean.activity.HuodongEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetHuodongDetailApi {
    @GET("activity/getOneCallupById")
    Observable<NetworkResult<HuodongEntity>> get(@Query("id") String id);
}
