package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState

private class TopicCommentInputComposeDismiss(private val isShow: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        // Every holder of this state sees the hidden value.
        isShow.value = false
    }
}

/** Tap on the dimmed area above the comment input closes it. */
internal fun commentBoxClick(isShow: MutableState<Boolean>): () -> Unit = TopicCommentInputComposeDismiss(isShow)
