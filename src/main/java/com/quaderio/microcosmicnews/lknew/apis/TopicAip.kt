package com.quaderio.microcosmicnews.lknew.apis

import com.quaderio.microcosmicnews.lknew.data.DynamicData
import com.quaderio.microcosmicnews.lknew.data.NewsData
import com.quaderio.microcosmicnews.lknew.data.ResultData
import com.quaderio.microcosmicnews.lknew.data.TopicData
import com.quaderio.microcosmicnews.lknew.data.TopicEntity
import com.quaderio.microcosmicnews.lknew.data.VideosData

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Topics, topic dynamics and the three searches. The searches send keyword, pageNum and pageSize
 * as query parameters, like the Java news search; the rest post a caller-built `RequestBody`.
 */
interface TopicAip {

    /**
     * 话题首页：全部话题，热门话题和广告在 entity 中
     */
    @POST("topic/homeList")
    fun queryTopicHomeList(@Body body: RequestBody): Observable<ResultData<TopicData, TopicEntity>>

    /**
     * 话题详情：话题下的动态列表，话题本身在 entity 中
     */
    @POST("topic/detail")
    fun queryTopicDetailsList(@Body body: RequestBody): Observable<ResultData<DynamicData, TopicEntity?>>

    /**
     * 按标题查找话题
     */
    @POST("topic/list")
    fun queryTopicListByKey(@Body body: RequestBody): Observable<ResultData<TopicData, TopicData>>

    /**
     * 发布动态
     */
    @POST("dynamic2/addDynamic")
    fun releaseDynamic(@Header("token") token: String, @Body body: RequestBody): Observable<ResultData<DynamicData, DynamicData>>

    /**
     * 修改动态
     */
    @POST("dynamic2/updateDynamicMessage")
    fun updateDynamic(@Header("token") token: String, @Body body: RequestBody): Observable<ResultData<DynamicData, DynamicData>>

    /**
     * 搜索话题
     */
    @GET("topic/search")
    fun searchTopicList(
        @Query("keyword") keyword: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<ResultData<TopicData, TopicEntity>>

    /**
     * 搜索资讯
     */
    @GET("newsInfo/search")
    fun searchNewsInfo(
        @Query("keyword") keyword: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<ResultData<NewsData, TopicEntity>>

    /**
     * 搜索视频
     */
    @GET("video/search")
    fun searchVideosInfo(
        @Query("keyword") keyword: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<ResultData<VideosData, TopicEntity>>
}
