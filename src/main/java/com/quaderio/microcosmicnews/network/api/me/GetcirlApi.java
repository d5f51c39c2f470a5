/*
 * Retrofit GET with no parameters that fetches coordinates from appsystem/getCoordinate, wrapped
 * as an AddressCirl.
 */
package com.quaderio.microcosmicnews.network.api.me;

import com.quaderio.microcosmicnews.network.bean.me.AddressCirl;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface GetcirlApi {
    @GET("appsystem/getCoordinate")
    Observable<NetworkResult<AddressCirl>> get();
}
