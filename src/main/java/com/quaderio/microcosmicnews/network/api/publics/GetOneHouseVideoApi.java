/*
 * Declares a Retrofit GET that fetches a floor video by id as a HouseVideoEntity.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.bean.publics.HouseVideoEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 楼盘物业点击 根据id获取视频
 */

public interface GetOneHouseVideoApi {
    /**
     * The id is sent as a query parameter, and a null id leaves it out.
     */
    @GET("floor/getFloorVideoById")
    Observable<NetworkResult<HouseVideoEntity>> get(@Query("id") String id);
}
