package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// RowScope.unionTopBarContent
val unionTopBarContent: @Composable RowScope.() -> Unit = {
}
