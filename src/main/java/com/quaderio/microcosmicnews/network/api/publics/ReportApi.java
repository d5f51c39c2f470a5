/*
 * Declares three Retrofit POST calls to separate report paths. Each takes only a caller-built body
 * and returns untyped Object data.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 举报
 */

public interface ReportApi {
    @POST("user/report")
    Observable<NetworkResult<Object>> report(@Body RequestBody bidy);

    @POST("userMessage/userReport")
    Observable<NetworkResult<Object>> messageReport(@Body RequestBody bidy);

    /**
     * As with the other two calls, a null body makes Retrofit fail the call.
     */
    @POST("reportInfo/addReportInfo")
    Observable<NetworkResult<Object>> reportV2(@Body RequestBody bidy);
}
