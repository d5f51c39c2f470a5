/*
 * Declares a Retrofit POST endpoint for followed users. It sends the caller's token as a "token"
 * HTTP header alongside the RequestBody and decodes the reply into FollowPeopleBean.
 */
package com.quaderio.microcosmicnews.network.api.community;

import com.quaderio.microcosmicnews.network.bean.community.FollowPeopleBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface FIndFollowListApi {

    @POST("follow/myFollowed")
    Observable<NetworkResult<FollowPeopleBean>> find(@Header("token") String token, @Body RequestBody requestBody);
}
