/*
 * Adds top-only padding sized to the status bar inset, so content begins below the status bar
 * while the other three sides keep their existing padding.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.google.accompanist.insets.LocalWindowInsets

object TopicStatusBarPadding2 {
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
