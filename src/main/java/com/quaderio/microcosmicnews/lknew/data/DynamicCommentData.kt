/*
 * Holds one comment record read from JSON through Gson's SerializedName mapping, with its nested
 * DynamicMessageEntity list, like count and status, author details and send metadata. The Kotlin
 * property names differ from several JSON keys, so renaming a property is safe but changing an
 * annotation changes what is read.
 */
package com.quaderio.microcosmicnews.lknew.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use,
 * and keys missing from the JSON keep these defaults. The nickname and createDate fields accept
 * either JSON spelling. The fields typed Any keep whatever type Gson produces for them.
 */
data class DynamicCommentData(
    @SerializedName("dynamicMessageEntitys")
    var messageChildrenEntitys: List<DynamicMessageEntity> = emptyList(),
    @SerializedName("fabulous_count")
    var fabulous_count: Int = 0,
    @SerializedName("likeStatus")
    var likeStatus: String = "0",
    @SerializedName("head_img_url")
    var headImgUrl: String = "",
    @SerializedName("introduce")
    var introduce: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("message")
    var message: String = "",
    @SerializedName(value = "nickname", alternate = ["nick_name"])
    var nickname: String = "",
    @SerializedName(value = "createDate", alternate = ["create_date"])
    var createDate: String = "",
    @SerializedName("createPeople")
    var createPeople: Any = Any(),
    @SerializedName("deleteStatus")
    var deleteStatus: Any = Any(),
    @SerializedName("examineStatus")
    var examineStatus: Any = Any(),
    @SerializedName("leaDate")
    var leaDate: String = "",
    @SerializedName("messageSenderHeadImgUrl")
    var messageSenderHeadImgUrl: String = "",
    @SerializedName("messageSenderName")
    var messageSenderName: String = "",
    @SerializedName("newsInfoId")
    var newsInfoId: Any = Any(),
    @SerializedName("sort")
    var sort: Any = Any(),
    @SerializedName("type")
    var type: Any = Any(),
    @SerializedName("updateDate")
    var updateDate: Any = Any(),
    @SerializedName("updatePeople")
    var updatePeople: Any = Any(),
    @SerializedName("userInfoId")
    var userInfoId: String = "",
    @SerializedName("versionNum")
    var versionNum: Any = Any(),
    @SerializedName("send_ip")
    var send_ip: String = ""
)
