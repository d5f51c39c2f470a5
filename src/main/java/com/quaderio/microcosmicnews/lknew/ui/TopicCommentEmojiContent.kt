/*
 * Shows the emoji panel inside an animated visibility scope and gives it an appender that adds
 * emojis to the comment text.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class TopicCommentEmojiContent(private val contentState:MutableState<String>) {

    @Composable
    @OptIn(ExperimentalAnimationApi::class)
    fun AnimatedVisibilityScope.invoke() {
        // Keying remember on contentState keeps one appender across recompositions and builds a
        // new one only when a different state object comes in.
        EmojiPanelCompose(
            remember(contentState) { ContentStateAppender(contentState) })
    }

}

/** Emoji panel that appends the chosen emoji to the comment. */
@Composable
internal fun AnimatedVisibilityScope.commentSendButton(contentState: MutableState<String>) {
    // The with block puts the wrapper in scope so that its extension invoke can run. A new wrapper
    // is built on every composition.
    with(TopicCommentEmojiContent(contentState)) { invoke() }
}
