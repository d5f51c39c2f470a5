/*
 * Submits a comment through the view model and turns the observed result into Compose state
 * changes, a login screen or a toast. The handler is a function object taking the text, a forward
 * flag and an id. newsDetailsTopicInput builds a handler and invokes it at once.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.quaderio.microcosmicnews.house.video.view.ToastUtils
import com.quaderio.microcosmicnews.lknew.viewmodel.NewsDetailsViewModel
import com.quaderio.microcosmicnews.login.PassWordLoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 提交评论, 并根据结果更新输入框状态
 */
open class AddCommentHandler(
    private val coroutineScope: CoroutineScope,
    private val newsDetailsViewModel: NewsDetailsViewModel,
    private val owner: LifecycleOwner,
    private val isAdding: MutableState<Boolean>,
    private val context: Context,
    private val isShowInputCompose: MutableState<Boolean>
) :
    (String, Boolean, String) -> Unit {

    override fun invoke(str: String, isForward: Boolean, dynamicId: String) {
        coroutineScope.launch {
            // The arguments go in the order id, then text, then the fixed value 1, which differs
            // from the order of invoke's parameters.
            newsDetailsViewModel.newsAddComment(
                dynamicId,
                str,
                1
            ).observe(owner) {
                // Cleared before branching, so the busy flag ends on every outcome.
                isAdding.value = false
                // An expired login is checked before success, so it opens the password login
                // screen and leaves the input shown.
                if (it.isLoginBeOverdue()) {
                    context.startActivity(
                        Intent(
                            context,
                            PassWordLoginActivity::class.java
                        )
                    )
                } else if (it.success) {
                    // The input is hidden only on success; on failure it stays shown while the
                    // message is toasted.
                    isShowInputCompose.value = false
                } else {
                    ToastUtils.show(context, it.message)
                }
            }
        }
    }
}

/** Sends the typed comment: text, forward flag, and the id of the news item or comment. */
internal fun newsDetailsTopicInput(
    coroutineScope: CoroutineScope,
    newsDetailsViewModel: NewsDetailsViewModel,
    owner: LifecycleOwner,
    isAdding: MutableState<Boolean>,
    context: Context,
    isShowInputCompose: MutableState<Boolean>,
    str: String,
    isForward: Boolean,
    dynamicId: String
) = AddCommentHandler(coroutineScope, newsDetailsViewModel, owner, isAdding, context, isShowInputCompose)
    .invoke(str, isForward, dynamicId)
