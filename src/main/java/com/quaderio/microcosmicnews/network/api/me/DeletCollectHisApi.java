/*
 * Retrofit POST that removes history or collection entries by id, with the ids sent inside the
 * caller-built request body.
 */
package com.quaderio.microcosmicnews.network.api.me;

import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DeletCollectHisApi {
    @POST("user/delHistoryOrCollectionByIds")
    Observable<NetworkResult<Object>> delet(@Body RequestBody body);
}
