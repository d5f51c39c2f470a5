package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// RowScope.releaseTopicButton
val releaseTopicButton: @Composable RowScope.() -> Unit = {
    Text("发布")
}

/** The "发布" label of the release button. */
@Composable
internal fun RowScope.releaseTopicLabel() {
    releaseTopicButton()
}
