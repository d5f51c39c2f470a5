/*
 * Maps one image entry from JSON via Gson, linking it to a news item through newsInfoId.
 */
package com.quaderio.microcosmicnews.lknew.data

import com.google.gson.annotations.SerializedName

/**
 * When deserializing, imgUrl accepts either an imgUrl or an img_url key.
 */
data class NewsInfoImg(
    @SerializedName("id")
    var id: String = "",
    @SerializedName(value = "imgUrl", alternate = ["img_url"])
    var imgUrl: String = "",
    @SerializedName("newsInfoId")
    var newsInfoId: String = "",
    @SerializedName("sort")
    var sort: Int = 0
)
