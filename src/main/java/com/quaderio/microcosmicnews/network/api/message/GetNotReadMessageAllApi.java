/*
 * Retrofit POST to user/getAllMessageById returning a MessageEntity. Unlike the count call, the
 * lookup data goes in a caller-built request body.
 */
package com.quaderio.microcosmicnews.network.api.message;

import com.quaderio.microcosmicnews.network.bean.message.MessageEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GetNotReadMessageAllApi {
    @POST("user/getAllMessageById")
    Observable<NetworkResult<MessageEntity>> get(@Body RequestBody body);
}
