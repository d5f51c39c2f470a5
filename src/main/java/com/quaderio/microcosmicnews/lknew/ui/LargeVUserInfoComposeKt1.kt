package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

// Pads the composed modifier by the status bar insets.
val LargeVUserInfoComposeKt1: @Composable Modifier.() -> Modifier = {
    val windowInsets = LocalWindowInsets.current
    val insets = rememberInsetsPaddingValues(
        insets = windowInsets.statusBars,
        applyTop = true,
    )
    padding(insets)
}
