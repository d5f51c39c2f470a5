/*
 * Declares a Retrofit POST endpoint for community messages. The caller builds the RequestBody, and
 * the reply decodes into NetworkResult of LiveingBean.
 */
package com.quaderio.microcosmicnews.network.api.community;

import com.quaderio.microcosmicnews.network.bean.community.LiveingBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommunityLiveListApi {

    @POST("microCommunity/listMessage")
    Observable<NetworkResult<LiveingBean>> find(@Body RequestBody requestBody);
}
