/*
 * Declares a Retrofit POST that uploads a caller-built request body and returns untyped Object
 * data.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 *  上传文件
 */

public interface UploadFileApi {
    /**
     * The body's own media type becomes the request's content type.
     */
    @POST("oss/upload/file")
    Observable<NetworkResult<Object>> load(@Body RequestBody body);

}
