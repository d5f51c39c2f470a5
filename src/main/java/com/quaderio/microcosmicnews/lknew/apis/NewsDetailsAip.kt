/*
 * Retrofit declarations for news and live pages: toggling a like or collection, adding a record or
 * comment, listing comments, and fetching details. The first three return Observables of
 * ResultData<DynamicCommentData, NewsDetailsEntity>. The details call instead returns a raw Call
 * that the caller must execute and parse itself.
 */
package com.quaderio.microcosmicnews.lknew.apis

import com.quaderio.microcosmicnews.lknew.data.DynamicCommentData
import com.quaderio.microcosmicnews.lknew.data.NewsDetailsEntity
import com.quaderio.microcosmicnews.lknew.data.ResultData

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface NewsDetailsAip {



    /**
     * 点赞和点赞取消点赞
     */
    @POST("user/userCollection")
    fun collectionNews(@Body requestBody: RequestBody): Observable<ResultData<DynamicCommentData, NewsDetailsEntity>>
    /**
     * 添加记录，评论
     */
    @POST("user/recordMessage")
    fun newsAddComment(@Header("token") authorization: String, @Body requestBody: RequestBody): Observable<ResultData<DynamicCommentData, NewsDetailsEntity>>
    /**
     * 新闻/直播评论列表
     */
    @POST("newsInfo/listMessage")
    fun queryLivingDataList(@Body body: RequestBody): Observable<ResultData<DynamicCommentData, NewsDetailsEntity>>
    /**
     * 获取直播/新闻详情
     */
    @POST("newsInfo/detail")
    fun queryNewsDetailsInfoData(@Body body: RequestBody): Call<ResponseBody>


}
