/*
 * Declares a Retrofit POST endpoint for a single vote. The caller builds the RequestBody, and the
 * reply decodes into NetworkResult of VotaEntity.
 */
package com.quaderio.microcosmicnews.network.api.activity;

import com.quaderio.microcosmicnews.network.bean.activity.VotaEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GetVoatDetailApi {
    @POST("vote/getOneVoteById")
    Observable<NetworkResult<VotaEntity>> get(@Body RequestBody requestBody);
}
