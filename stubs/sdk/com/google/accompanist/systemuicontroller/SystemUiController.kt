// Stand-in for accompanist systemuicontroller. The served 0.36.0 declares statusBarDarkContentEnabled
// as a Kotlin property, so the app's setStatusBarDarkContentEnabled(...) calls cannot compile against
// it; this replaces its SystemUiController and rememberSystemUiController() with the members the app
// uses. It really acts on the window of the Activity that hosts the composition: the status bar
// colour and whether the status bar icons are dark (light-status-bar appearance).
package com.google.accompanist.systemuicontroller

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

interface SystemUiController : SystemBarsDarkContent {
    fun setStatusBarColor(color: Color, darkIcons: Boolean = color.luminance() > 0.5f)
}

@Composable
fun rememberSystemUiController(): SystemUiController {
    val view = LocalView.current
    return remember(view) { WindowSystemUiController(view) }
}

private class WindowSystemUiController(private val view: View) : SystemUiController {
    private val window: Window?
        get() = view.context.findActivity()?.window

    override fun getStatusBarDarkContentEnabled(): Boolean {
        val w = window ?: return false
        return WindowCompat.getInsetsController(w, view).isAppearanceLightStatusBars
    }

    override fun setStatusBarDarkContentEnabled(enabled: Boolean) {
        val w = window ?: return
        WindowCompat.getInsetsController(w, view).isAppearanceLightStatusBars = enabled
    }

    @Suppress("DEPRECATION")
    override fun setStatusBarColor(color: Color, darkIcons: Boolean) {
        val w = window ?: return
        w.statusBarColor = color.toArgb()
        setStatusBarDarkContentEnabled(darkIcons)
    }

    private fun Context.findActivity(): Activity? {
        var context: Context? = this
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}
