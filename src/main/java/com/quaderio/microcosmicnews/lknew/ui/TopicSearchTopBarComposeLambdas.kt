package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

// topicSearchTopBarContent
val topicSearchTopBarContent: @Composable () -> Unit = {
    TopicSearchTopBarCompose()
}

// RowScope.topicSearchTopBarButton
val topicSearchTopBarButton: @Composable RowScope.() -> Unit = {
    Text(text = "搜索", color = Color.White, fontSize = 15.sp)
}
