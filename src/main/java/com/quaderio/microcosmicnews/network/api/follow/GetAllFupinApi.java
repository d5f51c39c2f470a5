/*
 * Declares a Retrofit POST that forwards a caller-built RequestBody to aidNews/getAllAidNews,
 * reusing the NewsBean payload that FindNewsApi also returns.
 */
package com.quaderio.microcosmicnews.network.api.follow;

import com.quaderio.microcosmicnews.network.bean.follow.NewsBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GetAllFupinApi {

    @POST("aidNews/getAllAidNews")
    Observable<NetworkResult<NewsBean>> getAll(@Body RequestBody requestBody);
}
