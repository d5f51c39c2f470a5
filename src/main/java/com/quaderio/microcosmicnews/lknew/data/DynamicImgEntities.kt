package com.quaderio.microcosmicnews.lknew.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DynamicImgEntities : Parcelable {
    @SerializedName("url")
    var url: String = ""

    @SerializedName("videoCoverUrl")
    var videoCoverUrl: String = ""

    // Only a presence marker is parcelled; the properties are not.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DynamicImgEntities> {
        override fun createFromParcel(parcel: Parcel): DynamicImgEntities {
            // Reading the marker keeps later reads aligned; its value is ignored.
            parcel.readInt()
            // A restored instance has empty url and videoCoverUrl.
            return DynamicImgEntities()
        }

        override fun newArray(size: Int): Array<DynamicImgEntities?> {
            return arrayOfNulls(size)
        }
    }
}
