/*
 * Returned from a DisposableEffect so that, when the effect leaves composition or restarts, the
 * status bar goes back to light content.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.DisposableEffectResult
import com.google.accompanist.systemuicontroller.SystemUiController

class StatusBarDisposable(private val uiController: SystemUiController) : DisposableEffectResult {
    override fun dispose() {
        //还原
        uiController.statusBarDarkContentEnabled = false
    }

}
