/*
 * Retrofit POST to user/getAllCollectionByType returning CollectionNewsEntity. The audio and video
 * interfaces declare the same path, so the body must ask for the type this class parses.
 */
package com.quaderio.microcosmicnews.network.api.me;

import com.quaderio.microcosmicnews.network.bean.me.CollectionNewsEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface GetUserCollectionApi {
    @POST("user/getAllCollectionByType")
    Observable<NetworkResult<CollectionNewsEntity>> get(@Header("token") String token, @Body RequestBody body);
}
