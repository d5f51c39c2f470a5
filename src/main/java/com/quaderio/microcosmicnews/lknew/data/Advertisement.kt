/*
 * Describes one advertisement parsed from JSON, with the same keys as AdData plus a location
 * integer.
 */
package com.quaderio.microcosmicnews.lknew.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson starts from 0 and
 * empty strings and leaves any absent key at that value, not null.
 */
data class Advertisement(@SerializedName("area_code")
                         var areaCode: Int = 0,
                         @SerializedName("id")
                         var id: String = "",
                         @SerializedName("img_url")
                         var imgUrl: String = "",
                         @SerializedName("link_to")
                         var linkTo: String = "",
                         @SerializedName("location")
                         var location: Int = 0,
                         @SerializedName("title")
                         var title: String = "",
                         @SerializedName("type")
                         var type: Int = 0)
