/*
 * Declares a Retrofit GET endpoint for broadcast/getAllBroadcast that emits wrapped ImgTextEntity
 * data as an RxJava Observable.
 */
package com.quaderio.microcosmicnews.network.api.tximg;

import com.quaderio.microcosmicnews.network.bean.follow.ImgTextEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetTxImgAllApi {

    /**
     * menuId is appended as a query parameter, and Retrofit leaves it out when the argument is
     * null.
     */
    @GET("broadcast/getAllBroadcast")
    Observable<NetworkResult<ImgTextEntity>> get(@Query("menuId") String menuId);

}
