/*
 * Declares a parameterless Retrofit GET to newsInfo/getRotationNewsInfo, delivering the response
 * as an RxJava Observable of NetworkResult holding a BannerBean.
 */
package com.quaderio.microcosmicnews.network.api.follow;

import com.quaderio.microcosmicnews.network.bean.follow.BannerBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface FindBannerApi {
    @GET("newsInfo/getRotationNewsInfo")
    Observable<NetworkResult<BannerBean>> findBanner();
}
