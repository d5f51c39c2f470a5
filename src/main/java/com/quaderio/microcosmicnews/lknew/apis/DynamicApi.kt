/*
 * Retrofit declarations for adding and listing comments on dynamic posts. Both POST a caller-built
 * RequestBody and return an RxJava Observable that emits a ResultData parameterised twice with
 * DynamicCommentData.
 */
package com.quaderio.microcosmicnews.lknew.apis

import com.quaderio.microcosmicnews.lknew.data.DynamicCommentData
import com.quaderio.microcosmicnews.lknew.data.ResultData

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface DynamicApi {

    /**
     * 添加评论
     */
    @POST("dynamic/addDynamicMessage")
    fun addDynamicComment(@Body body: RequestBody): Observable<ResultData<DynamicCommentData, DynamicCommentData>>

    /**
     * 获取评论列表
     */
    @POST("dynamic/getDynamicMessage")
    fun queryDynamicCommentList(@Body body: RequestBody): Observable<ResultData<DynamicCommentData, DynamicCommentData>>

}
