/*
 * Declares two Retrofit POST calls that each take a caller-built RequestBody and both parse into
 * SpecialDetailsEntity. One targets the image detail path special/getSpecialTypeAndImgsByIdV13,
 * and the other targets the video detail path special/getSpecialTypeAndVideoById.
 */
package com.quaderio.microcosmicnews.network.api.follow;

import com.quaderio.microcosmicnews.network.bean.follow.SpecialDetailsEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FindSpecialDetailApi {
    @POST("special/getSpecialTypeAndImgsByIdV13")
    Observable<NetworkResult<SpecialDetailsEntity>>  get(@Body RequestBody requestBody);
    @POST("special/getSpecialTypeAndVideoById")
    Observable<NetworkResult<SpecialDetailsEntity>> getVideoSpecialDetail(@Body RequestBody requestBody);

}
