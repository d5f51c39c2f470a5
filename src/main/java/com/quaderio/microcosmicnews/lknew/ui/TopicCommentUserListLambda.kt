/*
 * Shows a list of users inside an animated-visibility block of the topic comment input. The
 * extension function wraps the view model and the shared comment text state in a callable object,
 * then invokes it with its receiver scope. That object draws a full-width list bound to the view
 * model and hands it an updater that holds the same text state.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quaderio.microcosmicnews.lknew.viewmodel.UserViewModel

// Animated content of the topic comment input: the attention user list, shown only when a view model is present.
internal class TopicCommentUserListLambda(
    private val userViewModel: UserViewModel?,
    private val contentState: MutableState<String>
) {
    @Composable
    @OptIn(ExperimentalAnimationApi::class)
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        // When the view model is null nothing is emitted, so the animated block appears empty.
        userViewModel?.let {
            // The height is fixed at 200 dp, and the background follows the current Material theme
            // colors.
            val modifier =
                Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .background(MaterialTheme.colors.background)

            AttentionUserLazyColumnListCompose(
                modifier,
                it,
                remember(contentState) {
                    // Keyed on the state object, so the updater is rebuilt only when a different
                    // MutableState is passed, not on every recomposition or text change.
                    TopicCommentContentUpdater(contentState)
                }
            )
        }
    }
}

/** The followed users; a tap appends the nickname to the comment. */
@Composable
internal fun AnimatedVisibilityScope.commentEmojiPanel(
    userViewModel: UserViewModel?,
    contentState: MutableState<String>
) {
    // A new wrapper is built on each composition and invoked at once with this scope as its
    // argument.
    TopicCommentUserListLambda(userViewModel, contentState)(this)
}
