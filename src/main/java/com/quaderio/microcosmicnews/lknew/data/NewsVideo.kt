package com.quaderio.microcosmicnews.lknew.data

import com.google.gson.annotations.SerializedName

/**
 * 视频新闻
 */
data class NewsVideo(
    @SerializedName("deleteStatus")
    var deleteStatus: Int = 0,
    @SerializedName("gmtCreate")
    var gmtCreate: Long = 0,
    @SerializedName("gmtUpdate")
    var gmtUpdate: Long = 0,
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("newsId")
    var newsId: String = "",
    @SerializedName("videoText")
    var videoText: String = "",
    @SerializedName("videoUrl")
    var videoUrl: String = ""
)
