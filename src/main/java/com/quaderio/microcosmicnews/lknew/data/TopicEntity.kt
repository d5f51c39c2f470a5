/*
 * Gson-mapped topic record. Every parameter has a default, so Kotlin emits a no-arg constructor,
 * and keys missing from the JSON keep the empty lists, zeros or empty strings below.
 */
package com.quaderio.microcosmicnews.lknew.data

import com.google.gson.annotations.SerializedName

class TopicEntity(
    @SerializedName("adList")
    var adList: List<AdData> = emptyList(),

    @SerializedName("isHotTopicList")
    var isHotTopicList: List<TopicData> = emptyList(),

    @SerializedName("abstract")
    var abstract: String = "",

    @SerializedName("background_url")
    var backgroundUrl: String = "",

    @SerializedName("cover_url")
    var coverUrl: String = "",

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("participate_count")
    var participateCount: Int = 0,

    @SerializedName("read_count")
    var readCount: String = "",

    @SerializedName("topic_title")
    var topicTitle: String = ""
)
