/*
 * Holds the loading dialog's settings as Compose snapshot state, so any write recomposes
 * LoadingDialogCompose.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class LoadingDialogState {
    var isShowDialog by mutableStateOf(false)
    var isHideText by mutableStateOf(false)
    var text by mutableStateOf("加载中...")
    var fonSize by mutableStateOf(12)
}
