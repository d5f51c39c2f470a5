/*
 * Declares a Retrofit POST for browsing history that parses the reply as CollectionNewsEntity.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.bean.me.CollectionNewsEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 浏览记录----新闻
 */

public interface FindHistoryNewsApi {
    /**
     * A null token leaves the header out, and the request is still sent when the Observable is
     * subscribed.
     */
    @POST("user/userHistory")
    Observable<NetworkResult<CollectionNewsEntity>> findNews(@Header("token") String token,@Body RequestBody body);

}
