/*
 * Declares a Retrofit POST to floor/getFloorSearchByType with a caller-built RequestBody, parsed
 * into PaihangEntity rather than the SearchEntity that HouseSearchApi returns.
 */
package com.quaderio.microcosmicnews.network.api.house;

import com.quaderio.microcosmicnews.network.bean.house.PaihangEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HouseSearchPaihangApi {
    @POST("floor/getFloorSearchByType")
    Observable<NetworkResult<PaihangEntity>> get(@Body RequestBody requestBody);
}
