/*
 * Adds top padding equal to the status bar height taken from the window insets, leaving start, end
 * and bottom untouched so that content starts below the status bar.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.google.accompanist.insets.LocalWindowInsets

object TopicStatusBarPadding1 {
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
