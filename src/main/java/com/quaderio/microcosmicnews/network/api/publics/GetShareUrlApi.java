/*
 * Declares a parameterless Retrofit GET that returns an AllUrlEntity.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.bean.publics.AllUrlEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 *获取分享链接
 */

public interface GetShareUrlApi {
    /**
     * The path is relative and resolves against the Retrofit base URL.
     */
    @GET("baseurl/getHTMLPage")
    Observable<NetworkResult<AllUrlEntity>> get();
}
