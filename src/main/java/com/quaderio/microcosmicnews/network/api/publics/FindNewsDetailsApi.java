/*
 * Declares a Retrofit POST that sends a caller-built request body and returns a NewsDetailsBean.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.bean.publics.NewsDetailsBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 *详情
 */

public interface FindNewsDetailsApi {
    /**
     * A null body makes Retrofit fail the call instead of sending it.
     */
    @POST("newsInfo/getOneNewsInfoById")
    Observable<NetworkResult<NewsDetailsBean>> findNewsDetails(@Body RequestBody body);
}
