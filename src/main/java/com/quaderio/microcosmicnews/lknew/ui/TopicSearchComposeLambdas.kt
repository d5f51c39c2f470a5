/*
 * Renders one video search result only when the data is non-null. The data itself is not passed
 * on.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.quaderio.microcosmicnews.lknew.data.VideosData

// LazyItemScope.topicSearchItem
val topicSearchItem: @Composable LazyItemScope.(VideosData?) -> Unit = { videosData ->
    videosData?.let {
        // PagerVideoItemCompose is called without arguments.
        PagerVideoItemCompose()
    }
}

/** One video search result. */
@Composable
internal fun LazyItemScope.VideoItemCompose(videosData: VideosData?) {
    topicSearchItem(videosData)
}
