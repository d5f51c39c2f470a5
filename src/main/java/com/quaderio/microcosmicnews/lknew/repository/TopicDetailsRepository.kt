/*
 * Fetches one page of dynamics for a topic. It builds a JSON body on the IO dispatcher, posts it
 * through TopicAip and blocks for the first result. Any exception is logged and returned as a
 * ResultData holding only its message.
 */
package com.quaderio.microcosmicnews.lknew.repository

import com.google.gson.JsonObject
import com.quaderio.microcosmicnews.lknew.apis.TopicAip
import com.quaderio.microcosmicnews.lknew.data.DynamicData
import com.quaderio.microcosmicnews.lknew.data.ResultData
import com.quaderio.microcosmicnews.lknew.data.TopicEntity
import com.quaderio.microcosmicnews.lknew.extension.ApplicationJsonMediaType
import com.quaderio.microcosmicnews.network.http.NetworkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

class TopicDetailsRepository(
    private val topicAip: TopicAip = NetworkManager.getInstance().createRetrofitApi(TopicAip::class.java)
) {
    /**
     * page and pageSize are passed through unchanged as pageNum and pageSize, and the topic id is
     * nested under parameterMap.id.
     */
    suspend fun queryTopicDetailsList(
        page: Int,
        pageSize: Int,
        topicId: Int
    ): ResultData<DynamicData, TopicEntity?> {
        return withContext(Dispatchers.IO) {
            try {
                val json = JsonObject().apply {
                    addProperty("pageNum", page)
                    addProperty("pageSize", pageSize)
                    val parameterMap = JsonObject().apply {
                        addProperty("id", topicId)
                    }
                    add("parameterMap", parameterMap)
                }
                val body =
                    json.toString().toRequestBody(ApplicationJsonMediaType)
                // blockingFirst waits on the IO thread for the first emission; an error or an
                // empty completion throws into the catch below.
                topicAip.queryTopicDetailsList(body).blockingFirst()
            } catch (e: Exception) {
                Timber.e(e)
                // A null exception message becomes the text "null", and no data is set on the
                // returned result.
                ResultData(message = e.message.toString())
            }
        }
    }
}
