/*
 * Draws a full-width, surface-coloured header holding a red, bold "全部" label, padded on all sides
 * by the screen's left-right spacer. AllTopicTitleCompose only invokes the lambda, so callers can
 * use it as a named composable inside a lazy list item.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.quaderio.microcosmicnews.lknew.theme.ScreenContentLrSpacer

// LazyItemScope.topicFirstPageItem
val topicFirstPageItem: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .padding(horizontal = ScreenContentLrSpacer),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The same ScreenContentLrSpacer that sets the side padding also sets this gap and the one
        // below, so the label gets equal margins on all four sides.
        Spacer(modifier = Modifier.height(ScreenContentLrSpacer))
        Text(text = "全部", color = Color.Red, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(ScreenContentLrSpacer))
    }
}

/** The "全部" title above all topics. */
@Composable
internal fun LazyItemScope.AllTopicTitleCompose() {
    // This call passes the current LazyItemScope as the receiver. The lambda uses no item-scope
    // members, so the scope only satisfies the receiver type.
    topicFirstPageItem()
}
