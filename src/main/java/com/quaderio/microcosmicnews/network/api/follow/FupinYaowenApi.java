/*
 * Declares a parameterless Retrofit GET to aidNews/getAllFocusNews that emits the response as an
 * RxJava Observable of NetworkResult wrapping FupinHotBean.
 */
package com.quaderio.microcosmicnews.network.api.follow;

import com.quaderio.microcosmicnews.network.bean.follow.FupinHotBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface FupinYaowenApi {
    @GET("aidNews/getAllFocusNews")
    Observable<NetworkResult<FupinHotBean>> get();
}
