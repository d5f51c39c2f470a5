package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quaderio.microcosmicnews.lknew.theme.textTitleColor
import com.quaderio.microcosmicnews.lknew.theme.ScreenContentLrSpacer

// LazyItemScope.newsDetailsRelatedItem
val newsDetailsRelatedItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        Modifier
            .height(8.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
    )
    Text(
        text = "相关展示",
        modifier = Modifier
            .padding(vertical = 16.dp)
            .padding(horizontal = ScreenContentLrSpacer),
        color = MaterialTheme.colors.textTitleColor,
        fontSize = 22.22.sp
    )
    SpacerLineHorizontal()
}

// RowScope.newsDetailsReportButton
val newsDetailsReportButton: @Composable RowScope.() -> Unit = {
    Text("举报")
}
