/*
 * Holds a point of interest's search fields together with mutable select/show flags, the distance
 * and the typed input prefix, and lets it travel in an Android Parcel. writeToParcel writes every
 * field in a fixed order and createFromParcel reads them back by position in the same order, so
 * adding, removing or reordering a field means changing both methods identically.
 */
package com.quaderio.microcosmicnews.lknew.data

import android.os.Parcel
import android.os.Parcelable

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiDetailInfo
import com.baidu.mapapi.search.core.PoiInfo

data class IPoiInfo(
    //额外的
    var isSelect: Boolean = false,
    var isShow: Boolean = false,

    //poi的属性
    var distance: Int = 0,
    val name: String? = ""/**名称 */,
    val uid: String? = ""/**uid*/,
    val address: String? = "",/**address */
    val province: String? = "",
    val city: String? = "",
    val area: String? = "",
    val street_id: String? = "",
    val phoneNum: String? = "",
    val postCode: String? = "",
    val detail: Int = 0,
    val type: PoiInfo.POITYPE? = null,
    val location: LatLng? = null,
    val isPano: Boolean = false,
    val tag: String? = "",
    val poiDetailInfo: PoiDetailInfo? = null,
    val direction: String? = "",
    val parentPoiInfo: PoiInfo.ParentPoiInfo? = null,

    //输入的前缀提示
    var inputKey: String? = ""
) : Parcelable {
    /**
     * The Parcelable machinery finds this companion by its CREATOR name to rebuild instances and
     * arrays.
     */
    companion object CREATOR : Parcelable.Creator<IPoiInfo> {
        override fun createFromParcel(parcel: Parcel): IPoiInfo {
            // Values feed the constructor positionally, so each read must line up with its
            // parameter; booleans return as ints where any nonzero means true.
            return IPoiInfo(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else PoiInfo.POITYPE.valueOf(parcel.readString()!!),
                parcel.readParcelable(IPoiInfo::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readParcelable(IPoiInfo::class.java.classLoader),
                parcel.readString(),
                parcel.readParcelable(IPoiInfo::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IPoiInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flags are written as 1 or 0 to match the nonzero checks on reading.
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeInt(if (isShow) 1 else 0)

        parcel.writeInt(distance)
        parcel.writeString(name)
        parcel.writeString(uid)
        parcel.writeString(address)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(area)
        parcel.writeString(street_id)
        parcel.writeString(phoneNum)
        parcel.writeString(postCode)
        parcel.writeInt(detail)
        // A 0 marker means null with nothing after it; 1 is followed by the constant's name, which
        // reading turns back into the enum with valueOf.
        if (type == null) {

            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        // The Parcelable objects are written with their class, letting readParcelable rebuild
        // them, or null, through this class's loader.
        parcel.writeParcelable(location, flags)
        parcel.writeInt(if (isPano) 1 else 0)
        parcel.writeString(tag)
        parcel.writeParcelable(poiDetailInfo, flags)
        parcel.writeString(direction)
        parcel.writeParcelable(parentPoiInfo, flags)
        parcel.writeString(inputKey)
    }
}
