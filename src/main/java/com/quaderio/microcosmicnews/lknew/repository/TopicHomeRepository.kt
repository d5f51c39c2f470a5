/*
 * Fetches one page of the topic home list without blocking the caller's thread. queryTopicHomeList
 * builds a JSON request body, posts it through TopicAip and waits for the first emitted result.
 * Failures never propagate: they are logged and turned into a ResultData that holds only the error
 * text.
 */
package com.quaderio.microcosmicnews.lknew.repository

import com.google.gson.JsonObject
import com.quaderio.microcosmicnews.lknew.apis.TopicAip
import com.quaderio.microcosmicnews.lknew.data.ResultData
import com.quaderio.microcosmicnews.lknew.data.TopicData
import com.quaderio.microcosmicnews.lknew.data.TopicEntity
import com.quaderio.microcosmicnews.lknew.extension.ApplicationJsonMediaType
import com.quaderio.microcosmicnews.network.http.NetworkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

class TopicHomeRepository(
    private val topicAip: TopicAip = NetworkManager.getInstance().createRetrofitApi(TopicAip::class.java)
) {

    /**
     * Paging values go into the body unchanged, while areaCode is nested under parameterMap.
     */
    suspend fun queryTopicHomeList(pageNum: Int, pageSize: Int, areaCode: Int) =
        withContext(Dispatchers.IO) {
            try {

                // Example body for page 1, size 20, area 310000:
                // {"pageNum":1,"pageSize":20,"parameterMap":{"areaCode":310000,"menuId":5}}.
                val jsonO = JsonObject()
                jsonO.addProperty("pageNum", pageNum)
                jsonO.addProperty("pageSize", pageSize)
                jsonO.add(
                    "parameterMap",
                    JsonObject().apply {
                        addProperty("areaCode", areaCode)
                        // menuId is fixed at 5 on every request this method sends.
                        addProperty("menuId", 5)
                    })
                val param = jsonO.toString()

                val requestBodyMap =
                    param.toRequestBody(
                        ApplicationJsonMediaType
                    )
                // blockingFirst holds the current thread until the first item arrives, which is
                // why the whole body runs on Dispatchers.IO.
                return@withContext topicAip.queryTopicHomeList(requestBodyMap).blockingFirst()
            } catch (e: Exception) {
                Timber.e(e)
                // A null exception message becomes the literal text "null" through toString.
                return@withContext ResultData<TopicData, TopicEntity>(message = e.message.toString())
            }
        }
}
