/*
 * Gson model for one advertisement record; each @SerializedName maps a snake_case JSON key to a
 * camelCase property.
 */
package com.quaderio.microcosmicnews.lknew.data

import com.google.gson.annotations.SerializedName

/**
 * Same fields as Advertisement except location; defaults give 0 or an empty string for absent
 * keys.
 */
data class AdData(@SerializedName("area_code")
                    var areaCode: Int = 0,
                    @SerializedName("id")
                    var id: String = "",
                    @SerializedName("img_url")
                    var imgUrl: String = "",
                    @SerializedName("link_to")
                    var linkTo: String = "",
                    @SerializedName("title")
                    var title: String = "",
                    @SerializedName("type")
                    var type: Int = 0)
