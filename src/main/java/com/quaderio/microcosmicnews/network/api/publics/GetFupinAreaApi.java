/*
 * Declares a parameterless Retrofit GET that returns a FupinAreaEntity.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.bean.publics.FupinAreaEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**获取扶贫区域
 */
public interface GetFupinAreaApi {
    /**
     * The path is relative, so it resolves against the Retrofit base URL.
     */
    @GET("dictionaries/getAidNewsArea")
    Observable<NetworkResult<FupinAreaEntity>> get();
}
