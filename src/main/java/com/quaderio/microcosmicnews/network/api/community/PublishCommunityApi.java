/*
 * Declares a Retrofit POST endpoint that publishes a community post. It sends the token as a
 * "token" header with the RequestBody and decodes its data as Object.
 */
package com.quaderio.microcosmicnews.network.api.community;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PublishCommunityApi {
    @POST("microCommunity/publish")
    Observable<NetworkResult<Object>> publishCommunity(@Header("token") String token, @Body RequestBody requestBody);
}
