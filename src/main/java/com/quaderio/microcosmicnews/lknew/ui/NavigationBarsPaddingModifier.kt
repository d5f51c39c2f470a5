/*
 * Wraps a modifier with padding taken from the navigation bar insets, applied only on the sides
 * chosen at construction.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

/**
 * 自定义修饰符, 用于处理导航栏的填充
 */
class NavigationBarsPaddingModifier(private val start: Boolean , private val end: Boolean , private val bottom: Boolean ) {
    /**
     * Marked composable because it reads LocalWindowInsets and calls rememberInsetsPaddingValues,
     * so it can only be called during composition.
     */
    @Composable
    operator fun invoke(modifier: Modifier):Modifier = with(LocalWindowInsets.current){
        // Each flag passes straight through, so a side whose flag is false gets no navigation bar
        // padding.
        modifier.padding(
            rememberInsetsPaddingValues(
                this.navigationBars,
                applyStart = start,
                applyEnd = end,
                applyBottom = bottom
            )
        )
    }
}
