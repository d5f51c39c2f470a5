/*
 * Turns a list's scroll position into a top bar background alpha from 0 to 1. It also switches the
 * status bar content to dark and the shared icon tint to black once the bar is fully opaque.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController
import kotlin.jvm.internal.Lambda

internal class TopBarBgAlphaLambda(
    private val lazyListState: LazyListState,
    private val uiController: SystemUiController,
    private val iconTintColor: MutableState<Color>
) : Lambda<Float>(0), () -> Float {
    override operator fun invoke(): Float {
        val fullAlphaOffset = 150f
        val scrollOffset = lazyListState.firstVisibleItemScrollOffset
        // Offset 75 px gives 0.5. At 150 px or more, or once the first item has scrolled off, the
        // result is 1.
        val progress = if (lazyListState.firstVisibleItemIndex > 0) 1f else scrollOffset / fullAlphaOffset
        // Below 1 the bar is still translucent, so light status content and white icons are used.
        if (progress >= 1f) {
            uiController.statusBarDarkContentEnabled = true
            iconTintColor.value = Color.Black
        } else {
            uiController.statusBarDarkContentEnabled = false
            iconTintColor.value = Color.White
        }
        // Clamps the value, so an offset of 300 px gives 2, which is returned as 1.
        return if (progress > 1f) 1f else progress
    }
}

internal fun topBarBgAlpha(
    lazyListState: LazyListState,
    uiController: SystemUiController,
    iconTintColor: MutableState<Color>
): Float = TopBarBgAlphaLambda(lazyListState, uiController, iconTintColor)()
