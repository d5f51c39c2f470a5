/*
 * Declares two Retrofit calls to the same broadcast/getById path: one posts a request body, the
 * other sends its filters as GET query parameters. Both emit TxImgEntity results wrapped in
 * NetworkResult.
 */
package com.quaderio.microcosmicnews.network.api.tximg;

import com.quaderio.microcosmicnews.network.bean.tximg.TxImgEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetTxImgApi {

    /**
     * The caller builds the whole body, so its fields and encoding are set outside this interface.
     */
    @POST("broadcast/getById")
    Observable<NetworkResult<TxImgEntity>> get(@Body RequestBody body);

    /**
     * The third argument is named date but is sent under the query key year; Retrofit drops any
     * null argument from the URL.
     */
    @GET("broadcast/getById")
    Observable<NetworkResult<TxImgEntity>> getNew(@Query("bid") String bid, @Query("keyWord") String keyWord, @Query("year") String date);

}
