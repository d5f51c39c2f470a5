/*
 * Turns the list's scroll offset into an opacity from 0 to 1 for the top bar. Each call also
 * switches the status-bar icons and the shared icon tint as a side effect.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.google.accompanist.systemuicontroller.SystemUiController

/**
 *LazyColumn滑动的透明度
 */
class TopBarAlphaLambda(
    private val lazyColumnState: androidx.compose.foundation.lazy.LazyListState,
    private val uiController: SystemUiController,
    private val iconTintColor : MutableState<Color>
) : () -> Float {
    override fun invoke(): Float {
        // For example, an offset of 200 gives 0.5, and 400 or more gives 1 or above.
        val alpha = (lazyColumnState.firstVisibleItemScrollOffset) / 400f
        // At full opacity the bar is opaque, so the dark status bar and black icons are applied.
        // Below it they revert to light status-bar content and white icons.
        if (alpha >= 1f) {
            uiController.statusBarDarkContentEnabled = true
            iconTintColor.value = androidx.compose.ui.graphics.Color.Black
        } else {
            uiController.statusBarDarkContentEnabled = false
            iconTintColor.value = androidx.compose.ui.graphics.Color.White
        }
        return if (alpha > 1f) 1f else alpha
    }
}
