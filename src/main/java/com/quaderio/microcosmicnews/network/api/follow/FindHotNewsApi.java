/*
 * Declares a Retrofit POST with no body or parameters against newsInfo/getHotspotTitle, emitting a
 * NetworkResult that wraps HotNewsBean.
 */
package com.quaderio.microcosmicnews.network.api.follow;

import com.quaderio.microcosmicnews.network.bean.follow.HotNewsBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface FindHotNewsApi {
    @POST("newsInfo/getHotspotTitle")
    Observable<NetworkResult<HotNewsBean>> findTopingNews();
}
