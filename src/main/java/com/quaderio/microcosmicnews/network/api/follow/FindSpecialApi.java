/*
 * Declares a bodiless Retrofit POST to special/getSpecial, emitting NetworkResult of SpecialBean
 * without any menuId filter.
 */
package com.quaderio.microcosmicnews.network.api.follow;

import com.quaderio.microcosmicnews.network.bean.follow.SpecialBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface FindSpecialApi {
    @POST("special/getSpecial")
    Observable<NetworkResult<SpecialBean>> findSpecial();
}
