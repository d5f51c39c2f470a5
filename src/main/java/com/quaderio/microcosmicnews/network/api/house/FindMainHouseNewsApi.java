/*
 * Declares a Retrofit POST to floor/getHomePageNews that sends the caller's RequestBody and parses
 * the reply as the NewsBean payload shared with FindNewsApi.
 */
package com.quaderio.microcosmicnews.network.api.house;

import com.quaderio.microcosmicnews.network.bean.follow.NewsBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FindMainHouseNewsApi {
    @POST("floor/getHomePageNews")
    Observable<NetworkResult<NewsBean>> findNews(@Body RequestBody requestBody);
}
