/*
 * Declares a Retrofit POST endpoint for community posts from followed accounts. It sends the
 * caller's token in a "token" header with the RequestBody and decodes the reply into
 * CommunityBean.
 */
package com.quaderio.microcosmicnews.network.api.community;

import com.quaderio.microcosmicnews.network.bean.community.CommunityBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface FindFllowCommunityApi {

    @POST("microCommunity/myFollowed")
    Observable<NetworkResult<CommunityBean>> find(@Header("token") String token, @Body RequestBody requestBody);
}
