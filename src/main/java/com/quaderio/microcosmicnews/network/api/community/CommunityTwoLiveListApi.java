/*
 * Declares a Retrofit POST endpoint for secondary community messages. The caller builds the
 * RequestBody, and the reply decodes into NetworkResult of Live2Entity.
 */
package com.quaderio.microcosmicnews.network.api.community;

import com.quaderio.microcosmicnews.network.bean.community.Live2Entity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommunityTwoLiveListApi {

    @POST("microCommunity/listSecondaryMessage")
    Observable<NetworkResult<Live2Entity>> find(@Body RequestBody requestBody);
}
