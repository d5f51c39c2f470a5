/*
 * Declares a Retrofit GET that requests special entries for one menuId, returning an Observable of
 * NetworkResult wrapping SpecialBean, the same payload type FindSpecialApi uses.
 */
package com.quaderio.microcosmicnews.network.api.follow;

import com.quaderio.microcosmicnews.network.bean.follow.SpecialBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FindMenuSpecialApi {

    @GET("special/getSpecialByMenuId")
    Observable<NetworkResult<SpecialBean>> findSpecial(@Query("menuId") int menuId);
}
