/*
 * Draws a 200 dp tall emoji picker: a single-page horizontal pager that holds a seven-column grid
 * with one cell for each entry of emojiMap. Each entry is a pair. The first part goes to the click
 * callback, and the second part is resolved at runtime as a drawable resource name. A name that
 * does not resolve leaves its cell blank, but the cell can still be clicked.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.GridCells
import androidx.compose.foundation.lazy.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.quaderio.microcosmicnews.lknew.commons.emojiMap

/**
 * Shows the panel in the IDE preview with the default no-op click callback.
 */
@Preview
@Composable
fun EmojiPanelComposePreview() {
    EmojiPanelCompose()
}

/**
 * The callback defaults to an empty lambda, so callers that only display the panel can omit it.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun EmojiPanelCompose(onEmojiClick: ((emojiText: String) -> Unit) = {}) {
    // The context is read here, in composable scope, and the item lambdas below capture it for the
    // resource lookups.
    val context = LocalContext.current
    // With count set to 1 there is only one page, so swiping does nothing and the page index is
    // ignored.
    HorizontalPager(
        count = 1,
        modifier = Modifier
            .height(200.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(top = 8.dp, bottom = 0.dp, start = 0.dp, end = 0.dp)
    ) { index ->
        LazyVerticalGrid(
            GridCells.Fixed(7),
            modifier = Modifier.fillMaxSize(), content = {
                items(emojiMap.toList()) { emojiMapItem ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp)
                            .clip(CircleShape)
                            .clickable {
                                // Passes the entry's key, not its drawable name.
                                onEmojiClick.invoke(emojiMapItem.first)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // 按名称查找表情图片资源，找不到时为 0
                        val resourceId =
                            try {
                                // The lookup runs again each time a cell is composed; nothing
                                // caches the result.
                                context.resources.getIdentifier(
                                    emojiMapItem.second,
                                    "drawable",
                                    context.packageName
                                )
                            } catch (e: Exception) {
                                0
                            }

                        // Skipping id 0 keeps painterResource from being given an invalid id, so
                        // the cell becomes an empty circle that can still be clicked.
                        if (resourceId != 0) {
                            Image(
                                painter = painterResource(resourceId),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(30.dp)
                            )
                        }
                    }
                }
            })
    }
}
