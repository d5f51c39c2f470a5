/*
 * Declares a Retrofit POST that fetches browsing history with a token header and a body, and
 * parses the reply as HouseBean.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.bean.house.HouseBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 浏览记录----房源
 */

public interface FindHistoryHouseApi {
    /**
     * Nothing is sent until the returned Observable is subscribed, and each subscription sends the
     * request again.
     */
    @POST("user/userHistory")
    Observable<NetworkResult<HouseBean>> findNews(@Header("token") String token,@Body RequestBody body);

}
