/*
 * Holds one image of an image set, with its caption and sort integer, readable from JSON and
 * passable between Android components.
 */
package com.quaderio.microcosmicnews.lknew.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Atlas(
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("img_text")
        var imgText: String = "",
        @SerializedName("img_url")
        var imgUrl: String = "",
        @SerializedName("sort")
        var sort: Int = 0
): Parcelable
