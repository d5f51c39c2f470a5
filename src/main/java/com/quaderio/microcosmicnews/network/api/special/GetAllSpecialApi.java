/*
 * Declares a Retrofit endpoint that posts a request body built by the caller to
 * special/getAllSpecial. It emits the wrapped SpecialEntity reply as an RxJava Observable.
 */
package com.quaderio.microcosmicnews.network.api.special;

import com.quaderio.microcosmicnews.network.bean.special.SpecialEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GetAllSpecialApi {

    /**
     * The path is relative, so it resolves against the base URL of the Retrofit instance.
     */
    @POST("special/getAllSpecial")
    Observable<NetworkResult<SpecialEntity>> getAll(@Body RequestBody body);

}
