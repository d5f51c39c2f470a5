/*
 * Draws the release icon so that it fills and crops to its container. Tapping it opens the release
 * screen for the topic whose id this object holds, using the click action built from the same
 * context.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.quaderio.microcosmicnews.R

class ReleaseTopicIconContent(
    private val context: Context,
    private val topicId: Int
) {
    @Composable
    operator fun invoke() {

        // The empty content description gives accessibility services no label. A new click action
        // is built on each recomposition, so it always carries the current context and topic id.
        Image(
            painter = painterResource(id = R.drawable.ic_release_dynamic),
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    onClick = ReleaseTopicClickAction(context, topicId)
                ),
            contentScale = ContentScale.Crop
        )
    }
}
