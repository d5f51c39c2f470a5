/*
 * Declares a Retrofit POST endpoint for all community posts. It sends no token header and decodes
 * into the same CommunityBean as the followed feed.
 */
package com.quaderio.microcosmicnews.network.api.community;

import com.quaderio.microcosmicnews.network.bean.community.CommunityBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FindNewsCommunityApi {

    @POST("microCommunity/all")
    Observable<NetworkResult<CommunityBean>> find(@Body RequestBody requestBody);
}
