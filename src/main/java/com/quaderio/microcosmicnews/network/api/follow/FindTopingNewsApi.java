/*
 * Declares a bodiless Retrofit POST to newsInfo/getHotNewsInfo that returns NetworkResult of
 * TopingNewsBean, distinct from FindHotNewsApi, which posts to the hotspot title path.
 */
package com.quaderio.microcosmicnews.network.api.follow;

import com.quaderio.microcosmicnews.network.bean.follow.TopingNewsBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface FindTopingNewsApi {
    @POST("newsInfo/getHotNewsInfo")
    Observable<NetworkResult<TopingNewsBean>> findTopingNews();
}
