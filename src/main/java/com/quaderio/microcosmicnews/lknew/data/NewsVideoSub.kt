package com.quaderio.microcosmicnews.lknew.data

import com.google.gson.annotations.SerializedName

/**
 * 视频新闻
 */
data class NewsVideoSub(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("video_text")
    var videoText: String = "",
    @SerializedName("video_url")
    var videoUrl: String = ""
)
