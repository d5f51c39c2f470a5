package com.quaderio.microcosmicnews.lknew.data

import com.google.gson.annotations.SerializedName

/**
 * 说出你的观点列表
 */
data class TopicData(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName(value = "participate_count", alternate = ["participateCount"])
    var participateCount: String = "",
    @SerializedName(value = "read_count", alternate = ["readCount"])
    var readCount: String = "",
    @SerializedName(value = "topic_title", alternate = ["topicTitle"])
    var topicTitle: String = "",
    @SerializedName("cover_url")
    var coverUrl: String = ""
)
