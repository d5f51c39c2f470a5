/*
 * Handles a tap on a comment's like button by launching a coroutine that requests the like and
 * observes the result under the given lifecycle owner. On success it updates the shared Triple
 * state and the comment's own count. On failure it shows a short toast.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.quaderio.microcosmicnews.lknew.data.DynamicCommentData
import com.quaderio.microcosmicnews.lknew.viewmodel.NewsDetailsViewModel
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.Triple

class NewsDetailsCommentLikeClick(
    private val coroutineScope: CoroutineScope,
    private val newsDetailsViewModel: NewsDetailsViewModel,
    private val item: DynamicCommentData,
    private val owner: LifecycleOwner,
    private val comment: MutableState<Triple<Boolean, Int, Int>>
) : (DynamicCommentData) -> Unit {
    /**
     * The argument is ignored; the id always comes from the item captured at construction.
     */
    override fun invoke(it: DynamicCommentData) {
        coroutineScope.launch {
            val observeLiveData = newsDetailsViewModel.newsMeesageLike(
                item.id
            )
            // Each click registers a new observer on whatever the request returns.
            observeLiveData.observe(owner)
            {

                if (it.isSuccess) {
                    //更新点赞信息
                    comment.value = Triple(it.entity.isLike, it.entity.fabulousCount, 0)
                    // Writing the count back onto the item keeps the list data in step with the
                    // displayed state.
                    item.fabulous_count = it.entity.fabulousCount

                } else {
                    ToastUtil.toastShortMessage("操作失败")
                }

            }
        }

    }
}
