/*
 * Declares a Retrofit GET that fetches rotation data for one int menuId and parses it into the
 * same BannerBean type that FindBannerApi returns.
 */
package com.quaderio.microcosmicnews.network.api.follow;

import com.quaderio.microcosmicnews.network.bean.follow.BannerBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FindMenuBannerApi {
    @GET("menu/getRotationDataByMenuId")
    Observable<NetworkResult<BannerBean>> findMenuBanner(@Query("menuId") int menuId);
}
