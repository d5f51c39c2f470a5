/*
 * Colour constants feed the theme's palettes. The Colors extensions pick their values from the
 * system dark-mode flag, not from MicrocosmicTheme's darkTheme argument, and must be read inside a
 * composable.
 */
package com.quaderio.microcosmicnews.lknew.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFFBB86FC)

val Teal200 = Color(0xFF03DAC5)

val Purple500 = Color(0xFF6200EE)

val Purple700 = Color(0xFF3700B3)

@Composable
fun isSystemInDark(): Boolean {
    return isSystemInDarkTheme()
}

/**
 * In dark mode this reuses the installed theme's surface colour, so it follows the palette; light
 * mode uses a fixed colour.
 */
val Colors.spacerLineColor: Color
    @Composable
    get() = if (isSystemInDark()) MaterialTheme.colors.surface else Color(0xFFE6E6E6)
val Colors.textMainColor: Color
    @Composable
    get() = if (isSystemInDark()) Color.White else Color.Black
val Colors.textLabelColor: Color
    @Composable
    get() = Color(if (isSystemInDark()) 0xFFE0DFDF else 0xFFD1D0D0)
val Colors.textTitleColor: Color
    @Composable
    get() {
        // Same colour in both themes
        isSystemInDark()
        return Color(0xFF323333)
    }
