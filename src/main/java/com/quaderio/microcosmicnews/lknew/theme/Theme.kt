/*
 * Wraps app content in Material theming: MicrocosmicTheme picks the dark or light palette, then
 * provides window insets around a MaterialTheme carrying that palette, Typography and Shapes.
 */
package com.quaderio.microcosmicnews.lknew.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.accompanist.insets.ProvideWindowInsets

private val DarkColorPalette = darkColors(
    primary = Purple200,
    primaryVariant = Purple700,
    secondary = Teal200,
    background = Color.Black,
    surface = Color(0xFF1C1B1E)
)

private val LightColorPalette = lightColors(
    primary = Purple500,
    primaryVariant = Purple700,
    secondary = Teal200,
    background = Color(0xFFF6F6F6),
    surface = Color.White
)

/**
 * darkTheme defaults to the system setting. Passing it explicitly switches only the palette, not
 * the Colors extension colours.
 */
@Composable
fun MicrocosmicTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) {
    val colors = if (darkTheme) {
        DarkColorPalette
    } else {
        LightColorPalette
    }

    // Insets are provided outermost, so all themed content can read them.
    ProvideWindowInsets {
        MaterialTheme(
            colors = colors,
            typography = Typography,
            shapes = Shapes,
            content = content
        )
    }
}
