/*
 * Holds one feed entry whose fields Gson maps by the serialized names, and flattens it to an
 * Android Parcel and back. writeToParcel writes the fields in a fixed order and hands each image
 * to DynamicImgEntities. CREATOR.createFromParcel reads them back in exactly that order, so a
 * field added to one side must be added at the same position in the other.
 */
package com.quaderio.microcosmicnews.lknew.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DynamicData(
    @SerializedName("address")
    var address: String = "",
    @SerializedName("dynamicImgEntitys")
    var dynamicImgEntitys: List<DynamicImgEntities> = emptyList(),
    @SerializedName("dynamic_type")
    var dynamicType: Int = 0,
    @SerializedName("fabulous")
    var fabulous: Int = 0,
    @SerializedName("head_img_url")
    var headImgUrl: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("introduce")
    var introduce: String = "",
    @SerializedName("nick_name")
    var nickName: String = "",
    @SerializedName("str")
    var str: String = "",
    @SerializedName("likeStatus")
    var likeStatus: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        // The count goes first so the reader knows how many entries follow; two images write 2,
        // then one marker int and two strings each.
        parcel.writeInt(dynamicImgEntitys.size)
        // Each entity writes its own marker and strings straight into this parcel, inline between
        // the count and dynamicType.
        dynamicImgEntitys.forEach { entity ->
            entity.writeToParcel(parcel, flags)
        }
        parcel.writeInt(dynamicType)
        parcel.writeInt(fabulous)
        parcel.writeString(headImgUrl)
        parcel.writeString(id)
        parcel.writeString(introduce)
        parcel.writeString(nickName)
        parcel.writeString(str)
        parcel.writeInt(likeStatus)
    }

    /**
     * Zero declares that no special objects, such as file descriptors, are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DynamicData> {
        override fun createFromParcel(parcel: Parcel): DynamicData {
            // The not-null assertion throws if a null string was parcelled here, unlike the
            // empty-string fallback DynamicImgEntities uses.
            val address = parcel.readString()!!
            val size = parcel.readInt()
            // The list is created with the parcelled count as its capacity; a count of zero gives
            // an empty list and the loop below does not run.
            val dynamicImgEntities = ArrayList<DynamicImgEntities>(size)
            repeat(size) {
                // Each call reads one marker int and two strings, leaving the cursor on
                // dynamicType once all entries are read.
                dynamicImgEntities.add(DynamicImgEntities.CREATOR.createFromParcel(parcel))
            }
            // The remaining reads follow the write order: two ints, five strings, then likeStatus.
            val dynamicType = parcel.readInt()
            val fabulous = parcel.readInt()
            val headImgUrl = parcel.readString()!!
            val id = parcel.readString()!!
            val introduce = parcel.readString()!!
            val nickName = parcel.readString()!!
            val str = parcel.readString()!!
            val likeStatus = parcel.readInt()
            return DynamicData(
                address = address,
                dynamicImgEntitys = dynamicImgEntities,
                dynamicType = dynamicType,
                fabulous = fabulous,
                headImgUrl = headImgUrl,
                id = id,
                introduce = introduce,
                nickName = nickName,
                str = str,
                likeStatus = likeStatus
            )
        }

        /**
         * Android uses this to build arrays when a list or array of DynamicData is read from a
         * parcel.
         */
        override fun newArray(size: Int): Array<DynamicData?> {
            return arrayOfNulls(size)
        }
    }
}
