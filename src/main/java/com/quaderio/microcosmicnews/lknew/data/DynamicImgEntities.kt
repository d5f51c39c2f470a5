/*
 * Holds one image entry, a url and a video cover url, both mapped by Gson. It parcels itself as a
 * marker int followed by the two strings, and CREATOR reads them back in that order. DynamicData
 * calls both sides directly for each list element.
 */
package com.quaderio.microcosmicnews.lknew.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DynamicImgEntities : Parcelable {
    @SerializedName("url")
    var url: String = ""

    @SerializedName("videoCoverUrl")
    var videoCoverUrl: String = ""

    // A presence marker is parcelled first, followed by the properties.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeString(url)
        parcel.writeString(videoCoverUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DynamicImgEntities> {
        override fun createFromParcel(parcel: Parcel): DynamicImgEntities {
            // The marker is read and discarded so the next read lands on url.
            parcel.readInt()
            // A restored instance carries the parcelled url and videoCoverUrl.
            val entity = DynamicImgEntities()
            // A null string read back becomes an empty string rather than throwing.
            entity.url = parcel.readString() ?: ""
            entity.videoCoverUrl = parcel.readString() ?: ""
            return entity
        }

        override fun newArray(size: Int): Array<DynamicImgEntities?> {
            return arrayOfNulls(size)
        }
    }
}
