/*
 * Holds one news item's detail record as Gson builds it from JSON, with each property bound to its
 * JSON key by @SerializedName. Because every parameter has a default, Kotlin also generates a
 * no-argument constructor that Gson can use, so keys missing from the JSON keep these empty or
 * zero values.
 */
package com.quaderio.microcosmicnews.lknew.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is var except isCollection, which can't be reassigned once built; isFabulous and
 * isCollection are carried as Int rather than Boolean.
 */
data class NewsDetailsEntity(
        @SerializedName("advertisementList")
        var advertisementList: List<Advertisement> = emptyList(),
        @SerializedName("create_date")
        var createDate: Int = 0,
        @SerializedName("eId")
        var eId: Int = 0,
        @SerializedName("favor_count")
        var favorCount: Int = 0,
        @SerializedName("id")
        var id: String = "",
        @SerializedName("newsImgSubList")
        var newsImgSubList: List<Atlas> = emptyList(),
        @SerializedName("news_title")
        var newsTitle: String = "",
        @SerializedName("newsVideoSubList")
        var newsVideoSubList: List<NewsVideoSub> = emptyList(),
        @SerializedName("nickName")
        var nickName: String = "",
        @SerializedName("photo_url")
        var photoUrl: String = "",
        @SerializedName("source")
        var source: String = "",
        @SerializedName("type")
        var type: String = "",
        @SerializedName("news_content")
        var newsContent: String = "",
        @SerializedName("watch_count")
        var watchCount: Int = 0,
        @SerializedName("zhaiyao")
        var zhaiyao: String = "",
        @SerializedName("isFabulous")
        var isFabulous: Int = 0,
        @SerializedName("isCollection")
        val isCollection: Int = 0
)
