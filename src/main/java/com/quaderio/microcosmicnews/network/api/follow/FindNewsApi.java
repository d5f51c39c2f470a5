/*
 * Declares a Retrofit POST that forwards the caller's RequestBody to newsInfo/getNewsInfo and
 * returns a NetworkResult of NewsBean, a payload several other news calls share.
 */
package com.quaderio.microcosmicnews.network.api.follow;

import com.quaderio.microcosmicnews.network.bean.follow.NewsBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FindNewsApi {
    @POST("newsInfo/getNewsInfo")
    Observable<NetworkResult<NewsBean>> findNews(@Body RequestBody requestBody);
}
