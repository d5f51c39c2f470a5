/*
 * Adds navigation-bar inset padding to a Modifier: the operator extension reads the current window
 * insets and pads only the start, end and bottom sides switched on by the constructor flags.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

internal class TopicListInsetsModifier(
    private val start: Boolean,
    private val end: Boolean,
    private val bottom: Boolean,
) {

    @Composable
    operator fun Modifier.invoke(): Modifier {
        val navigationBars = LocalWindowInsets.current.navigationBars
        // then keeps the receiver's modifiers ahead of the padding.
        return this then Modifier.padding(
            rememberInsetsPaddingValues(
                navigationBars,
                applyStart = start,
                applyEnd = end,
                applyBottom = bottom,
            )
        )
    }
}
