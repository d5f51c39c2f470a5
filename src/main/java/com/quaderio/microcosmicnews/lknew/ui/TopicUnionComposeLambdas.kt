package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// AnimatedVisibilityScope.topicUnionProgress
val topicUnionProgress: @Composable AnimatedVisibilityScope.() -> Unit = {
    CircularProgressIndicator(modifier = Modifier.size(30.dp))
}

// RowScope.topicUnionButton
val topicUnionButton: @Composable RowScope.() -> Unit = {
    Text(text = "发布", color = Color.White, fontSize = 16.sp)
}
