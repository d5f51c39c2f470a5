/*
 * Declares a Retrofit POST endpoint for all papers. Its data type is Object, so callers must
 * interpret the decoded payload themselves.
 */
package com.quaderio.microcosmicnews.network.api.activity;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GetAllPaperApi {
    @POST("paper/getAllPaper")
    Observable<NetworkResult<Object>> get(@Body RequestBody requestBody);
}
