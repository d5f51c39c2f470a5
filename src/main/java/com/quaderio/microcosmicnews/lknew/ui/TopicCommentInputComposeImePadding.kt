/*
 * A composable Modifier extension, reachable only with this object as receiver.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

// Pads the modifier by the soft keyboard insets
private object TopicCommentInputComposeImePadding {

    @Composable
    fun Modifier.invoke(): Modifier {
        // The padding values are remembered and update as LocalWindowInsets' ime insets change.
        return padding(rememberInsetsPaddingValues(insets = LocalWindowInsets.current.ime))
    }
}
