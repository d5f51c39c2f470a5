/*
 * Retrofit declaration of one GET call that fetches a UserSig string, wrapped in NetworkResult.
 */
package com.quaderio.microcosmicnews.network.api.im;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetUserSigApi {
    /**
     * The id goes out as the userId query parameter.
     */
    @GET("t/genUserSig")
    Observable<NetworkResult<String>> get(@Query("userId")String id);
}
