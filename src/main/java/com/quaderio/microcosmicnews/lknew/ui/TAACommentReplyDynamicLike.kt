/*
 * Sends a like toggle for a reply under a dynamic and copies the answer into the reply entity and
 * a Compose state. The view model comes from the holder's element, which must be set or the call
 * throws; replyLike builds that holder from its receiver. The result is handled in an observer
 * bound to owner, not returned.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.quaderio.microcosmicnews.lknew.data.DynamicMessageEntity
import com.quaderio.microcosmicnews.lknew.viewmodel.DynamicViewModel
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import kotlin.jvm.internal.Ref

internal suspend fun TAACommentReplyDynamicLike(dynamicViewModel: Ref.ObjectRef<out DynamicViewModel?>,
    replyData: DynamicMessageEntity,
    owner: LifecycleOwner,
    isCollected: MutableState<Triple<Boolean, Int, Int>>) {
    dynamicViewModel.element!!.dynamicMessageLike(replyData.id).observe(owner) {

        // On success the count and status are overwritten and isCollected becomes (liked, count,
        // 0); for example, isLike true with fabulousCount 5 gives Triple(true, 5, 0).
        if (it.isSuccess) {
            replyData.fabulous_count = it.entity.fabulousCount
            replyData.likeStatus = it.entity.resultCode
            val isLiked = it.entity.isLike
            val countNum = it.entity.fabulousCount
            isCollected.value = Triple(isLiked, countNum, 0)
        } else {
            // On failure the reply and isCollected stay as they were, and only a short toast is
            // shown.
            ToastUtil.toastShortMessage("操作失败")
        }
    }
}

/** Like or unlike a reply under a dynamic's comment. */
internal suspend fun DynamicViewModel.replyLike(
    replyData: DynamicMessageEntity,
    owner: LifecycleOwner,
    isCollected: MutableState<Triple<Boolean, Int, Int>>
) = TAACommentReplyDynamicLike(Ref.ObjectRef<DynamicViewModel?>().also { it.element = this }, replyData, owner, isCollected)
