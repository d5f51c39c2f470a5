/*
 * Retrofit calls for private messages: send, reply, list by user, view one and remove one. Send
 * and reply post caller-built bodies, while the other three pass ids as query parameters.
 */
package com.quaderio.microcosmicnews.network.api.message;

import com.quaderio.microcosmicnews.network.bean.message.MessageNEntity;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PrivateMessageApi {
    //发送私信
    @POST("userMessage/send")
    Observable<NetworkResult<Object>> sendPrivateMessage(@Body RequestBody body);

    //回复评论
    @POST("userMessage/receive")
    Observable<NetworkResult<Object>> replyMessage(@Body RequestBody body);

    //私信列表
    @GET("userMessage/listByUser")
    Observable<NetworkResult<MessageNEntity>> listMessage(@Query("userId")String id);

    /**
     * Fetches one message, with its id passed as a String in the id query parameter.
     */
    @GET("userMessage/viewMessageById")
    Observable<NetworkResult<MessageNEntity>> viewMessageById(@Query("id")String messageId);

    /**
     * Unlike viewMessageById, the id here is a long, and it still travels as an id query parameter
     * even though this is a POST.
     */
    @POST("userMessage/removeByMessageId")
    Observable<NetworkResult<Object>> removeMessageById(@Query("id")long messageId);
}
