/*
 * Adds navigation-bar padding to a modifier, with the start, end and bottom sides chosen at
 * construction; top padding is never applied.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

class NewsDetailsInsetsPadding(
    private val start: Boolean,
    private val end: Boolean,
    private val bottom: Boolean
) {
    /** 按导航栏的 insets 给 Modifier 加内边距 */
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val localWin = LocalWindowInsets.current
        val inset = localWin.navigationBars
        val insetsPaddingValue = rememberInsetsPaddingValues(
            insets = inset,
            applyStart = start,
            applyTop = false,
            applyEnd = end,
            applyBottom = bottom,
        )
        // The padding is appended after the caller's modifiers, so it sits inside anything the
        // caller set earlier, such as a background.
        return modifier.padding(insetsPaddingValue)
    }

}
