/*
 * A DisposableEffect result that, when the effect leaves composition, turns off dark status bar
 * content.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.DisposableEffectResult
import com.google.accompanist.systemuicontroller.SystemUiController

class ReleaseTopicDisposer(private val uiController: SystemUiController) :
    DisposableEffectResult {
    override fun dispose() {
        uiController.statusBarDarkContentEnabled = false
    }

}
