/*
 * Retrofit calls that send likes for videos, news and dynamic items, and for messages under
 * dynamic and news items. All five return an Observable of NetworkResult wrapping LikeExeResult.
 */
package com.quaderio.microcosmicnews.network.api.like;

import com.quaderio.microcosmicnews.network.bean.like.LikeExeResult;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Only the video like posts a caller-built request body. The other four are GETs that pass the
 * target id and a mobileId as query parameters.
 */
public interface LikeApi {
    //视屏点赞
    @POST("user/fabulous")
    Observable<NetworkResult<LikeExeResult>> videoExec(@Body RequestBody body);
    //新闻点赞
    @GET("newsInfo/updNewsFabulousCount")
    Observable<NetworkResult<LikeExeResult>> newsExec(@Query("newsId")String newsId,
                                                      @Query("mobileId")String mobileId);
    //圈子点赞
    @GET("dynamic/updDynamicFabulousCount")
    Observable<NetworkResult<LikeExeResult>> dynamicExec(@Query("id")String id,
                                                         @Query("mobileId")String mobileId);
    //圈子点赞
    @GET("dynamic/updDynamicMessageFabulousCount")
    Observable<NetworkResult<LikeExeResult>> dynamicMessageExec(@Query("messageId")String id,
                                                         @Query("mobileId")String mobileId);
    /**
     * Likes a message under a news item. The messageId query key is also used by
     * dynamicMessageExec, so only the path separates the two kinds of message.
     */
    @GET("newsInfo/updNewsMessageFabulousCount")
    Observable<NetworkResult<LikeExeResult>> newMessageExec(@Query("messageId")String mesId,
                                                            @Query("mobileId")String mobileId);
}
