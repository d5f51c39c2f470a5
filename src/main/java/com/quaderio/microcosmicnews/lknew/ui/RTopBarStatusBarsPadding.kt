/*
 * Adds top padding equal to the status bar inset to a modifier, using Accompanist window insets.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

/**
 * composed is needed because reading a CompositionLocal and remembering padding values require a
 * composition.
 */
fun Modifier.rTopBarStatusBarsPadding(): Modifier = composed {
    val insets = LocalWindowInsets.current

    // Only the top side of the status bar insets is requested.
    val animateAsState = rememberInsetsPaddingValues(insets = insets.statusBars, applyTop = true)
    this.then(
        Modifier.padding(
            animateAsState
        )
    )
}
