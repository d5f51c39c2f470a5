/*
 * Builds a top bar whose background and title fade together under one alpha value, while the back
 * icon and the action slot stay fully opaque. The caller owns both the alpha and the back
 * callback. The default action slot is an empty lambda, so a bar without actions draws nothing to
 * the right of the title.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.insets.statusBarsPadding
import com.quaderio.microcosmicnews.lknew.theme.textTitleColor

// RowScope.unionTopBarContent
val unionTopBarContent: @Composable RowScope.() -> Unit = {
}

/**
 * Top bar under the status bar: back arrow, title and actions. The background and the title fade
 * in with alpha (0 transparent, 1 opaque); the icons always show.
 */
@Composable
fun UnionTopBarCompose(
    title: String,
    alpha: Float,
    actionContent: @Composable RowScope.() -> Unit = unionTopBarContent,
    onBackClick: () -> Unit
) {
    // The faded background comes before statusBarsPadding, so it also fills the status-bar inset.
    // The 48dp height is laid out below that inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface.copy(alpha = alpha))
            .statusBarsPadding()
            .height(48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This is a 48dp circular touch target. Clip comes before clickable so the click ripple
        // stays inside the circle.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .clickable { onBackClick() },
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Default.ArrowBack, contentDescription = "返回", tint = MaterialTheme.colors.textTitleColor)
        }
        // weight(1f) gives the title all the width left after the back box and the actions, so a
        // long title ellipsizes on one line. At alpha 0 it is invisible but still takes that
        // space.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp)
                .alpha(alpha),
            color = MaterialTheme.colors.textTitleColor,
            fontSize = 16.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        actionContent()
    }
}
