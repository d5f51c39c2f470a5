/*
 * Retrofit POST to record/getRecordByDate. The caller passes the token header and builds the body,
 * and the reply wraps a PuncharHsiEntity.
 */
package com.quaderio.microcosmicnews.network.api.me;

import com.quaderio.microcosmicnews.network.bean.me.PuncharHsiEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface GetPuncharHistoryApi {
    @POST("record/getRecordByDate")
    Observable<NetworkResult<PuncharHsiEntity>> get(@Header("token") String token,@Body RequestBody body);
}
