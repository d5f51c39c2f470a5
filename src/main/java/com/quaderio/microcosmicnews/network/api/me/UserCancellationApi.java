/*
 * Retrofit GET to user/cancellation, sending the token header and the login id as the loginId
 * query parameter.
 */
package com.quaderio.microcosmicnews.network.api.me;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface UserCancellationApi {
    @GET("user/cancellation")
    Observable<NetworkResult<Object>> userCancellation(@Header("token")String token, @Query("loginId")String id);
}
