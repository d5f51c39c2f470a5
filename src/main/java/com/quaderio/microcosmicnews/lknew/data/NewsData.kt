/*
 * Describes one news item as Gson reads it from JSON. Each property binds to the key named in its
 * @SerializedName. createDate, newsTitle and newsInfoImgList also accept an alternate key, so
 * payloads using either naming fill the same object.
 */
package com.quaderio.microcosmicnews.lknew.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a parameterless constructor. Gson builds
 * the object through it, which leaves any key absent from the JSON at these defaults, such as zero
 * counts and empty strings and lists.
 */
data class NewsData(
    @SerializedName(value  = "createDate",alternate = ["create_date"]) var createDate: Long = 0L,
    @SerializedName("createTimestamp") var createTimestamp: Int = 0,
    @SerializedName("examineStatus") var examineStatus: String = "",
    @SerializedName("favorCount") var favorCount: Int = 0,
    @SerializedName("frontCoverType") var frontCoverType: Int = 0,
    @SerializedName("headImgUrl") var headImgUrl: String = "",
    @SerializedName("id") var id: String = "",
    @SerializedName("imgUrl") var imgUrl: String = "",
    @SerializedName("isHotspot") var isHotspot: Int = 0,
    @SerializedName("isRecommend") var isRecommend: Int = 0,
    @SerializedName("menuId") var menuId: String = "",
    @SerializedName("menuName") var menuName: String = "",
    @SerializedName(value  = "newsInfoImgList",alternate = ["newsInfoImgEntities"]) var newsInfoImgList: List<NewsInfoImg> = listOf(),
    @SerializedName(value  = "newsTitle",alternate = ["news_title"]) var newsTitle: String = "",
    @SerializedName("newsVideo") var newsVideo: NewsVideo = NewsVideo(),
    @SerializedName("publisherId") var publisherId: String = "",
    @SerializedName("publisherName") var publisherName: String = "",
    @SerializedName("reviewHistoryList") var reviewHistoryList: List<Any> = listOf(),
    @SerializedName("source") var source: String = "",
    @SerializedName("sourceExplain") var sourceExplain: String = "",
    @SerializedName("type") var type: String = "",
    @SerializedName("news_type") var newsType: String = "",
    @SerializedName("watchCount") var watchCount: Int = 0,
    @SerializedName("zhaiyao") var zhaiyao: String = ""
)
