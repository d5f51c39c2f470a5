/*
 * Declares a Retrofit GET that sends an app type and version and yields a VersonEntity result.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.bean.publics.VersonEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 版本升级
 */

public interface CheckVersonApi {
    /**
     * The int type is always sent, since it cannot be null, while a null version is dropped from
     * the query.
     */
    @GET("appsystem/getAppVersionByType")
    Observable<NetworkResult<VersonEntity>> check(@Query("type") int type, @Query("version") String version);
}
