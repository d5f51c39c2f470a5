/*
 * Declares a Retrofit GET that fetches menus for a userInfoId and returns a MenuEntityAll.
 */
package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.network.bean.publics.MenuEntityAll;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 获取所有菜单
 */

public interface GetMenuApi {
    /**
     * A null userInfoId drops the parameter from the query.
     */
    @GET("menu/getAllMenu")
    Observable<NetworkResult<MenuEntityAll>> getMenu(@Query("userInfoId") String userInfoId);
}
