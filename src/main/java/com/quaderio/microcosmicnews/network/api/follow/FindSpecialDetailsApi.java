/*
 * Declares a Retrofit GET that fetches special details by a String id query into
 * SpecialDetailsBean; Retrofit leaves the id parameter out entirely if it is null.
 */
package com.quaderio.microcosmicnews.network.api.follow;

import com.quaderio.microcosmicnews.network.bean.follow.SpecialDetailsBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FindSpecialDetailsApi {
    @GET("special/getSpecialTypeAndImgsById")
    Observable<NetworkResult<SpecialDetailsBean>> findSpecialDetails(@Query("id") String id);
}
