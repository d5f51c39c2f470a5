/*
 * Same POST path as GetUserCollectionApi, with the reply read as videoBean. The caller's body must
 * request collection entries that fit that shape.
 */
package com.quaderio.microcosmicnews.network.api.me;

import com.quaderio.microcosmicnews.network.bean.video.videoBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface GetUserCollectionVideoApi {
    @POST("user/getAllCollectionByType")
    Observable<NetworkResult<videoBean>> get(@Header("token") String token, @Body RequestBody body);
}
