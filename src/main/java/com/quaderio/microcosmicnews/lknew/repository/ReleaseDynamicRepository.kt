/*
 * Builds JSON request bodies on the IO dispatcher and sends them through a TopicAip, blocking on
 * the first value each call emits. One method searches topics by title. The other two turn a
 * ReleaseContentState and already uploaded media paths into a create or update payload, sharing
 * one "str" encoding of text, topic ids and mentioned ids. Every method catches any exception,
 * logs it with Timber and returns a ResultData holding only the message, so callers get a result
 * instead of a throw.
 */
package com.quaderio.microcosmicnews.lknew.repository

import android.text.TextUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quaderio.microcosmicnews.lknew.apis.TopicAip
import com.quaderio.microcosmicnews.lknew.commons.Constants
import com.quaderio.microcosmicnews.lknew.data.DynamicData
import com.quaderio.microcosmicnews.lknew.data.ResultData
import com.quaderio.microcosmicnews.lknew.data.TopicData
import com.quaderio.microcosmicnews.lknew.extension.ApplicationJsonMediaType
import com.quaderio.microcosmicnews.lknew.ui.ReleaseContentState
import com.quaderio.microcosmicnews.network.http.NetworkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * Callers may pass their own TopicAip; otherwise one is created from the NetworkManager singleton.
 */
class ReleaseDynamicRepository(
    private val topicAip: TopicAip = NetworkManager.getInstance().createRetrofitApi(TopicAip::class.java)
) {
    /**
     * Always asks for page 1 with Constants.PageSize, so only the first page of matches is
     * reachable. The key goes under parameterMap.topicTitle.
     */
    suspend fun queryTopicListByKey(key: String): ResultData<TopicData, TopicData> {
        return withContext(Dispatchers.IO) {
            try {
                val json = JsonObject().apply {
                    addProperty("pageNum", 1)
                    addProperty("pageSize", Constants.PageSize)
                    val parameterMap = JsonObject().apply {
                        addProperty("topicTitle", key)
                    }
                    add("parameterMap", parameterMap)
                }
                val body =
                    json.toString().toRequestBody(ApplicationJsonMediaType)
                // blockingFirst holds the IO thread until the first emission; an error or an empty
                // completion throws and lands in the catch below.
                topicAip.queryTopicListByKey(body).blockingFirst()
            } catch (e: Exception) {
                Timber.e(e)
                // A null exception message becomes the text "null" through toString.
                ResultData(message = e.message.toString())
            }
        }
    }

    suspend fun releaseDynamic(
        contentState: ReleaseContentState, topicId: Int, imageOrVideoRemotePathList: List<String>
    ): ResultData<DynamicData, DynamicData> {
        return withContext(Dispatchers.IO) {
            try {
                val json = JsonObject().apply {
                    // Starts with "&" and appends each topic id plus a comma; ids 3 and 7 give
                    // "&3,7," before trimming.
                    var topicT = "&"
                    contentState.topicDataStateList.forEach {
                        topicT = "$topicT${it.id},"
                    }
                    // Drops the trailing comma, giving "&3,7". With no topics the string stays
                    // "&", whose last character is not a comma, so nothing is cut.
                    if (topicT.substring(topicT.lastIndex) == ",") {
                        topicT = topicT.substring(0, topicT.lastIndexOf(","))
                    }
                    // Same scheme with a "$" prefix, using the third component of each mentioned
                    // entry; one entry with third 12 gives "$12".
                    var coverPeopleT = "$"
                    contentState.coverPeopleStateList.forEach {
                        coverPeopleT = "$coverPeopleT${it.third},"
                    }
                    if (coverPeopleT.substring(coverPeopleT.lastIndex) == ",") {
                        coverPeopleT = coverPeopleT.substring(0, coverPeopleT.lastIndexOf(","))
                    }
                    // Text "hi" with topics 3,7 and mention 12 yields "hi&3,7$12". With no topics
                    // or mentions it yields "hi&$".
                    addProperty("str", "${contentState.topicContentState}$topicT$coverPeopleT")
                    // TextUtils.isEmpty treats null as empty, so the address field is sent only
                    // when it has characters.
                    if (!TextUtils.isEmpty(contentState.chooseLocationAddress)) {
                        addProperty("address", contentState.chooseLocationAddress)
                    }
                    addProperty("userInfoId", Constants.userId)
                    // Type 1 when there is no media or the chosen type is "image", otherwise 2.
                    // One path with type "video" gives 2.
                    addProperty(
                        "dynamicType",
                        if (imageOrVideoRemotePathList.isEmpty() || contentState.chooseUriType.value == "image") 1 else 2
                    )
                    // -1 marks no topic, and then the topicId field is left out.
                    if (topicId != -1) {
                        addProperty("topicId", topicId)
                    }
                    // Each remote path becomes {"url": path} under imgList. The array is omitted
                    // when there are no paths.
                    if (imageOrVideoRemotePathList.isNotEmpty()) {
                        val imgArray = JsonArray()
                        imageOrVideoRemotePathList.forEach {
                            val imgP = JsonObject().apply {
                                addProperty("url", it)
                            }
                            imgArray.add(imgP)
                        }
                        add("imgList", imgArray)
                    }
                    // noticeList is always sent, even empty. followId repeats the third component
                    // used in "str", and followType is the first.
                    val array = JsonArray()
                    contentState.coverPeopleStateList.forEach {
                        val memberPublic = JsonObject().apply {
                            addProperty("followId", it.third)
                            addProperty("followType", it.first)
                        }
                        array.add(memberPublic)
                    }
                    add("noticeList", array)
                }
                val jsonStr = json.toString()
                // The full payload is logged at error level between marker lines.
                Timber.e("------------start-releaseDynamic-params--------------")
                Timber.e(jsonStr)
                Timber.e("------------end-releaseDynamic-params--------------")
                val body = jsonStr.toRequestBody(ApplicationJsonMediaType)
                // This call passes Constants.token along with the body, unlike the topic search.
                topicAip.releaseDynamic(Constants.token, body).blockingFirst()
            } catch (e: Exception) {
                Timber.e(e)
                ResultData(message = e.message.toString())
            }
        }
    }

    /**
     * Builds the same payload as releaseDynamic with these differences: the dynamic's id is added,
     * no topicId is sent, media goes under "data" instead of "imgList", and each media entry also
     * carries dynamicId. The log markers keep the releaseDynamic label.
     */
    suspend fun updateDynamic(
        contentState: ReleaseContentState, dynamicId: String, imageOrVideoRemotePathList: List<String>
    ): ResultData<DynamicData, DynamicData> {
        return withContext(Dispatchers.IO) {
            try {
                val json = JsonObject().apply {
                    var topicT = "&"
                    contentState.topicDataStateList.forEach {
                        topicT = "$topicT${it.id},"
                    }
                    if (topicT.substring(topicT.lastIndex) == ",") {
                        topicT = topicT.substring(0, topicT.lastIndexOf(","))
                    }
                    var coverPeopleT = "$"
                    contentState.coverPeopleStateList.forEach {
                        coverPeopleT = "$coverPeopleT${it.third},"
                    }
                    if (coverPeopleT.substring(coverPeopleT.lastIndex) == ",") {
                        coverPeopleT = coverPeopleT.substring(0, coverPeopleT.lastIndexOf(","))
                    }
                    addProperty("str", "${contentState.topicContentState}$topicT$coverPeopleT")
                    if (!TextUtils.isEmpty(contentState.chooseLocationAddress)) {
                        addProperty("address", contentState.chooseLocationAddress)
                    }
                    addProperty("userInfoId", Constants.userId)
                    addProperty(
                        "dynamicType",
                        if (imageOrVideoRemotePathList.isEmpty() || contentState.chooseUriType.value == "image") 1 else 2
                    )
                    // dynamicId is sent as a JSON string, not a number.
                    addProperty("id", dynamicId)
                    if (imageOrVideoRemotePathList.isNotEmpty()) {
                        val imgArray = JsonArray()
                        imageOrVideoRemotePathList.forEach {
                            val imgP = JsonObject().apply {
                                addProperty("url", it)
                                addProperty("dynamicId", dynamicId)
                            }
                            imgArray.add(imgP)
                        }
                        add("data", imgArray)
                    }
                    val array = JsonArray()
                    contentState.coverPeopleStateList.forEach {
                        val memberPublic = JsonObject().apply {
                            addProperty("followId", it.third)
                            addProperty("followType", it.first)
                        }
                        array.add(memberPublic)
                    }
                    add("noticeList", array)
                }
                val jsonStr = json.toString()
                Timber.e("------------start-releaseDynamic-params--------------")
                Timber.e(jsonStr)
                Timber.e("------------end-releaseDynamic-params--------------")
                val body = jsonStr.toRequestBody(ApplicationJsonMediaType)
                // Errors and empty completions from this call are caught below just as in the
                // other methods.
                topicAip.updateDynamic(Constants.token, body).blockingFirst()
            } catch (e: Exception) {
                Timber.e(e)
                ResultData(message = e.message.toString())
            }
        }
    }
}
