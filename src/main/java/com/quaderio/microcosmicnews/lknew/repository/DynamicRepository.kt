/*
 * Wraps the dynamic-post API for comments and likes. The two comment methods build a JSON body
 * with Gson and send it through topicAip on the IO dispatcher. They block for the first emitted
 * ResultData and turn any exception into a ResultData that carries only the message. The two like
 * methods instead hand a ProgressSubscriber to NetworkManager. That subscriber posts each result
 * into the caller's MutableLiveData, so callers observe the LiveData rather than a return value.
 */
package com.quaderio.microcosmicnews.lknew.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.quaderio.microcosmicnews.base.MyApplication
import com.quaderio.microcosmicnews.lknew.apis.DynamicApi
import com.quaderio.microcosmicnews.lknew.data.DynamicCommentData
import com.quaderio.microcosmicnews.lknew.data.ResultData
import com.quaderio.microcosmicnews.lknew.extension.ApplicationJsonMediaType
import com.quaderio.microcosmicnews.network.bean.like.LikeExeResult
import com.quaderio.microcosmicnews.network.http.NetworkManager
import com.quaderio.microcosmicnews.network.http.NetworkResult
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener
import com.quaderio.microcosmicnews.utils.SPUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.RequestBody.Companion.toRequestBody

import timber.log.Timber

/**
 * The API defaults to a Retrofit instance from the NetworkManager singleton, and a different
 * DynamicApi can be passed in place of it.
 */
class DynamicRepository(private val topicAip: DynamicApi = NetworkManager.getInstance().createRetrofitApi(DynamicApi::class.java)) {

    //<editor-fold desc="动态评论" defaultstate="collapsed">
    /**
     * 动态评论列表
     */
    suspend fun queryDynamicCommentList(page: Int, pageSize: Int, dynamicId: String): ResultData<DynamicCommentData, DynamicCommentData> {
        // Both steps run on Dispatchers.IO because blockingFirst below holds the thread until the
        // call emits.
        return withContext(Dispatchers.IO) {
            try {
                val jsonObject = JsonObject()
                jsonObject.addProperty("pageNum", page)
                jsonObject.addProperty("pageSize", pageSize)
                val childObject = JsonObject()
                childObject.addProperty("dynamicId", dynamicId)
                // The device id from the application goes inside parameterMap next to dynamicId,
                // while the paging fields sit at the top level.
                childObject.addProperty("mobileId", MyApplication.getInstance().getUuid())
                jsonObject.add("parameterMap", childObject)
                val requestBody = "$jsonObject".toRequestBody(ApplicationJsonMediaType)
                // blockingFirst returns the first emission as the method's result and rethrows a
                // stream error as an exception, which the catch below handles.
                topicAip.queryDynamicCommentList(requestBody).blockingFirst()
            } catch (e: Exception) {
                Timber.e(e)
                // Exceptions never reach the caller. A null exception message becomes the text
                // "null" through toString.
                ResultData(message = e.message.toString())
            }
        }
    }

    suspend fun addDynamicComment(
            message: String,
            dynamicId: String,
            parentId: String,

            ): ResultData<DynamicCommentData, DynamicCommentData> {
        return withContext(Dispatchers.IO) {
            try {
                val jsonObject = JsonObject()
                jsonObject.addProperty("message", message)
                // If no user id is stored, an empty string is sent.
                jsonObject.addProperty("sysUserId", SPUtils.getString("sp_user_id", ""))
                jsonObject.addProperty("messageType", 1)
                jsonObject.addProperty("dynamicId", dynamicId)
                jsonObject.addProperty("parentId", parentId)
                val requestBody = "$jsonObject".toRequestBody(ApplicationJsonMediaType)
                topicAip.addDynamicComment(requestBody).blockingFirst()
            } catch (e: Exception) {
                Timber.e(e)
                ResultData(message = e.message.toString())
            }
        }
    }

    // 动态点赞
    suspend fun dynamicLike(context: Context, objectId: String, liveData: MutableLiveData<NetworkResult<LikeExeResult>>) {
        // postValue is used because the result may arrive off the main thread. Only successful
        // results reach liveData.
        val subscriber = ProgressSubscriber(context, SubscriberOnNextListener<NetworkResult<LikeExeResult>> {
            liveData.postValue(it)
        }, SubscriberOnErrorListener { }, false, "")
        // The request is started here and the method returns at once. The outcome appears later in
        // liveData.
        NetworkManager.getInstance().dynamicFavorExec(subscriber, objectId)
    }
    // 动态评论点赞
    suspend fun dynamicMessageLike(context: Context, objectId: String, liveData: MutableLiveData<NetworkResult<LikeExeResult>>) {
        val subscriber = ProgressSubscriber(context, SubscriberOnNextListener<NetworkResult<LikeExeResult>> {
            liveData.postValue(it)
        }, SubscriberOnErrorListener { }, false, "")
        // This has the same flow as dynamicLike, but it goes through the comment-like endpoint
        // with the comment's objectId.
        NetworkManager.getInstance().dynamicMessageFavorExec(subscriber, objectId)
    }
    //</editor-fold>
}
