/*
 * Turns the list's scroll offset into an opacity that fades from 1 to 0.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.lazy.LazyListState

class TopAlphaStateLambda(private val lazyColumnState: LazyListState) : () -> Float {
    override fun invoke(): Float {
        // The offset is measured within the first visible item. For example, 300 gives 0.5, and
        // 900 gives -0.5, which is clamped to 0.
        val alpha = (1 - (lazyColumnState.firstVisibleItemScrollOffset) / 600f)
        return if (alpha < 0f) 0f else alpha
    }
}
