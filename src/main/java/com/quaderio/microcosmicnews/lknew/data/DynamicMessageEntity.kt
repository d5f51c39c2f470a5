/*
 * Holds one message record read from JSON through Gson, where each @SerializedName gives the JSON
 * key for its property, so a property such as headImgUrl is filled from "head_img_url".
 */
package com.quaderio.microcosmicnews.lknew.data

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor that Gson
 * can use, so keys missing from the JSON keep these defaults. Properties typed Any take whatever
 * JSON value arrives, with numbers becoming Double.
 */
data class DynamicMessageEntity(
    @SerializedName("fabulous_count")
    var fabulous_count: Int=0,
    @SerializedName("likeStatus")
    var likeStatus: String="0",
    @SerializedName("head_img_url")
    var headImgUrl: String="",
    @SerializedName("id")
    var id: String="",
    @SerializedName("message")
    var message: String="",
    @SerializedName("nickname")
    var nickname: String="",
    @SerializedName("createDate")
    var createDate: String="",
    @SerializedName("createPeople")
    var createPeople: Any=Any(),
    @SerializedName("deleteStatus")
    var deleteStatus: Any=Any(),
    @SerializedName("examineStatus")
    var examineStatus: Any=Any(),
    @SerializedName("leaDate")
    var leaDate: String="",
    @SerializedName("messageSenderHeadImgUrl")
    var messageSenderHeadImgUrl: String="",
    @SerializedName("messageSenderName")
    var messageSenderName: String="",
    @SerializedName("newsInfoId")
    var newsInfoId: Any=Any(),
    @SerializedName("sort")
    var sort: Any=Any(),
    @SerializedName("type")
    var type: Any=Any(),
    @SerializedName("updateDate")
    var updateDate: Any=Any(),
    @SerializedName("updatePeople")
    var updatePeople: Any=Any(),
    @SerializedName("userInfoId")
    var userInfoId: String="",
    @SerializedName("versionNum")
    var versionNum: Any=Any(),
    @SerializedName("send_ip")
    var send_ip: String=""


)
