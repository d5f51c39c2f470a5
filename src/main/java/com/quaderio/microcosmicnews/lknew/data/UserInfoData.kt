/*
 * User profile parsed from JSON by Gson and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the same nine fields in the same order,
 * because a Parcel is read back by position.
 */
package com.quaderio.microcosmicnews.lknew.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * nickName and nickname are separate fields bound to the JSON keys nick_name and nickname, and
 * both are parceled.
 */
class UserInfoData(
    @SerializedName("follow_type")
    var followType: Int = 0,

    @SerializedName("head_img_url")
    var headImgUrl: String = "",

    @SerializedName("id")
    var id: String = "",

    @SerializedName("nick_name")
    var nickName: String = "",

    @SerializedName("fans_count")
    val fansCount: Int = 0,

    @SerializedName("follow_count")
    val followCount: Int = 0,

    @SerializedName("introduce")
    val introduce: String = "",

    @SerializedName("nickname")
    val nickname: String = "",

    @SerializedName("user_type")
    val userType: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The String fields are non-null here, so the !! on each readString in createFromParcel holds
     * for data written by this method. A new field needs a write and a read at matching positions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(followType)
        parcel.writeString(headImgUrl)
        parcel.writeString(id)
        parcel.writeString(nickName)
        parcel.writeInt(fansCount)
        parcel.writeInt(followCount)
        parcel.writeString(introduce)
        parcel.writeString(nickname)
        parcel.writeInt(userType)
    }

    companion object CREATOR : Parcelable.Creator<UserInfoData> {
        override fun createFromParcel(parcel: Parcel): UserInfoData {
            return UserInfoData(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Used by Parcelable to create typed arrays, whose slots start as null.
         */
        override fun newArray(size: Int): Array<UserInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
