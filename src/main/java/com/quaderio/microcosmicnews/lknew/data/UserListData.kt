/*
 * Gson response holding system users and regular users, each list empty when absent.
 */
package com.quaderio.microcosmicnews.lknew.data

import com.google.gson.annotations.SerializedName

class UserListData(
    @SerializedName("sysUserList")
    var sysUserList: List<UserInfoData> = emptyList(),

    @SerializedName("userList")
    var userList: List<UserInfoData> = emptyList()
)
