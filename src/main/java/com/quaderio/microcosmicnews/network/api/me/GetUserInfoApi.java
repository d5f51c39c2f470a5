/*
 * Retrofit GET for one user's info: the token goes in a header and the id in the userId query
 * parameter. The reply wraps UserInfoEntity.
 */
package com.quaderio.microcosmicnews.network.api.me;

import com.quaderio.microcosmicnews.network.bean.me.UserInfoEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface GetUserInfoApi {
    @GET("user/info")
    Observable<NetworkResult<UserInfoEntity>> get(@Header("token")String token, @Query("userId") String id);
}
