/*
 * Declares three Retrofit POST endpoints, each taking a caller-built RequestBody. They span two
 * path prefixes, dynamic and dynamic2, and return different payload types.
 */
package com.quaderio.microcosmicnews.network.api.dynamic;

import com.quaderio.microcosmicnews.dynamic.bean.UserDynamicBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.news.model.HomePageListBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DynamicApi {

    @POST("dynamic/listDynamicByUserInfoId")
    Observable<NetworkResult<HomePageListBean.ContentDTO>> getUserDynamicList(@Body RequestBody requestBody);

    @POST("dynamic2/delDynamicById")
    Observable<NetworkResult<Object>> delUserDynamic(@Body RequestBody requestBody);

    /**
     * Decodes into the nested UserDynamicBean.Dynamic type, whereas the per-user list above
     * decodes into HomePageListBean.ContentDTO.
     */
    @POST("dynamic2/queryFollowDyanmicByUserId")
    Observable<NetworkResult<UserDynamicBean.Dynamic>> followDynamicList(@Body RequestBody requestBody);
}
