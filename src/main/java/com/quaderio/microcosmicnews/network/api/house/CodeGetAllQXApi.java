/*
 * Declares a Retrofit GET that fetches counties for an integer areaCode and parses the result as
 * NewHouseRegionEntity. Because the parameter is a primitive int, the areaCode query is always
 * sent.
 */
package com.quaderio.microcosmicnews.network.api.house;

import com.quaderio.microcosmicnews.network.bean.house.NewHouseRegionEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CodeGetAllQXApi {
    @GET("area/getCountyByAreaCode")
    Observable<NetworkResult<NewHouseRegionEntity>> get(@Query("areaCode") int areaCode);

}
