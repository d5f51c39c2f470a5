/*
 * Called with the tapped comment, it opens the input and records which comment is being replied
 * to.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import com.quaderio.microcosmicnews.lknew.data.DynamicCommentData
import kotlin.jvm.internal.Ref

/**
 * 点击之后显示输入框，并记录被回复评论的id
 */
class NewsDetailsCommentReplyClick(
    private val isShowInputCompose: MutableState<Boolean>,
    private val dynamicId: Ref.ObjectRef<MutableLiveData<String>>,
) : (DynamicCommentData) -> Unit {
    override fun invoke(comment: DynamicCommentData) {
        isShowInputCompose.value = true
        // element is read on every call, so swapping the LiveData in the reference redirects later
        // writes. Setting value needs the main thread.
        dynamicId.element.value = comment.id
    }
}
