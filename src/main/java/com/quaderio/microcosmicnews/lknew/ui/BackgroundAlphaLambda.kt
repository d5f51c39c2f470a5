/*
 * Maps list scroll to a background alpha in 0..1: full once the first item scrolls past, otherwise
 * proportional to its offset over 300.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.lazy.LazyListState

open class BackgroundAlphaLambda(private val lazyColumnState: LazyListState) : () -> Float {
    // 计算背景透明度
    override fun invoke(): Float {
        // For example, offset 150 gives 0.5, and offset 450 gives 1.5, which is capped to 1.
        val alpha =
            if (lazyColumnState.firstVisibleItemIndex > 0) 1.0f
            else lazyColumnState.firstVisibleItemScrollOffset.toFloat() / 300f
        return if (alpha > 1.0f) 1.0f else alpha
    }
}

internal fun newsDetailsBackgroundAlpha(lazyColumnState: LazyListState): Float =
    BackgroundAlphaLambda(lazyColumnState)()
