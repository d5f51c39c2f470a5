/*
 * Pads the given modifier at the top by the status bar height read from the window insets, leaving
 * the start, end and bottom edges as they were.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.google.accompanist.insets.LocalWindowInsets

object TopicStatusBarPadding3 {
    /**
     * Must run during composition, because the padding values are remembered there.
     */
    @Composable
    operator fun invoke(
        modifier: Modifier
    ) = modifier.padding(
        rememberInsetsPaddingValues(
            insets = LocalWindowInsets.current.statusBars,
            applyStart = false,
            applyTop = true,
            applyEnd = false,
            applyBottom = false
        )
    )
}
