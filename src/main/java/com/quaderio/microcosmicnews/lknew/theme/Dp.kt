package com.quaderio.microcosmicnews.lknew.theme

import androidx.compose.ui.unit.dp

/**
 * screen 2边的空格， 默认间隔
 */
val ScreenContentLrSpacer = 14.dp
