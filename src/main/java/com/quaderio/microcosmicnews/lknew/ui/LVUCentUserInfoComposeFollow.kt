/*
 * Click handler for following the shown account. Invoking it with any Int (the argument is
 * ignored) first checks for a stored user id. If there is none it shows a toast; otherwise it asks
 * the view model to follow the account.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.content.Context
import android.text.TextUtils

import com.quaderio.microcosmicnews.lknew.data.UserInfoData
import com.quaderio.microcosmicnews.lknew.viewmodel.UserViewModel
import com.quaderio.microcosmicnews.utils.SPUtils
import com.tencent.qcloud.tim.uikit.utils.ToastUtil

internal class LVUCentUserInfoComposeFollow(
    private val userInfoData: UserInfoData?,
    private val userModel: UserViewModel,
    private val context: Context,
) : Function1<Int, Unit> {
    override operator fun invoke(it: Int) {
        val userId = SPUtils.getString("sp_user_id", "")
        // An empty stored id means nobody is logged in, so no follow request is sent.
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.toastShortMessage("请先登录")
        } else {
            val toUAccountId = userInfoData?.id
            val toUNick = userInfoData?.nickName
            // If the account, its id or its nickname is missing, nothing happens. The `!!` below
            // relies on this check.
            if (!TextUtils.isEmpty(toUAccountId) && toUNick != null) {
                userModel.userFollow(context, toUAccountId!!, toUNick, "2")
            }
        }
    }
}

/** "关注"/"已关注": toggles following the account. */
internal fun followClick(userInfoData: UserInfoData?, userModel: UserViewModel, context: Context): (Int) -> Unit =
    LVUCentUserInfoComposeFollow(userInfoData, userModel, context)
