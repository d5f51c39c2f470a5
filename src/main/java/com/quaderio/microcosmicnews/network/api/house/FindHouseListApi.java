/*
 * Declares two Retrofit calls: a POST that sends a caller-built RequestBody to floor/getAllFloor
 * and parses HouseBean, and a parameterless GET to area/getAllArea that parses AreaListBean.
 */
package com.quaderio.microcosmicnews.network.api.house;

import com.quaderio.microcosmicnews.network.bean.house.AreaListBean;
import com.quaderio.microcosmicnews.network.bean.house.HouseBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface FindHouseListApi {
    @POST("floor/getAllFloor")
    Observable<NetworkResult<HouseBean>> findHouseList(@Body RequestBody requestBody);

    @GET("area/getAllArea")
    Observable<NetworkResult<AreaListBean>> findAreaList();
}
