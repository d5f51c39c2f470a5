/*
 * Declares a Retrofit POST for browsing history whose reply is parsed as videoBean.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.bean.video.videoBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 浏览记录----视频
 */

public interface FindHistoryVideoApi {
    /**
     * Uses the same path and arguments as the house and news history calls; only the declared
     * result type differs.
     */
    @POST("user/userHistory")
    Observable<NetworkResult<videoBean>> findNews(@Header("token") String token, @Body RequestBody body);

}
