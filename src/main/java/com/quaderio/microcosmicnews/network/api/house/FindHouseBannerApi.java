/*
 * Declares a Retrofit GET for the rotation floors of one menuId, parsed into HouseBannerEntity and
 * emitted through an RxJava Observable of NetworkResult.
 */
package com.quaderio.microcosmicnews.network.api.house;

import com.quaderio.microcosmicnews.network.bean.house.HouseBannerEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FindHouseBannerApi {
    @GET("floor/getRotationFloor")
    Observable<NetworkResult<HouseBannerEntity>> findBanner(@Query("menuId") int menuId);
}
