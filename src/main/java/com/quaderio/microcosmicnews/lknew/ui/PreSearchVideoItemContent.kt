/*
 * Renders one pre-search suggestion row for a video, with taps sent to the given callback; null
 * data draws nothing.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.quaderio.microcosmicnews.lknew.data.VideosData

internal class PreSearchVideoItemContent(
    private val searchText: String,
    private val onItemClick: () -> Unit
) {
    @Composable
    fun invoke(
        items: LazyItemScope,
        data: VideosData?
    ) {
        if (data == null) {
            return
        }
        // The row text is a fixed literal, not a field of the video, so rows differ only by search
        // text and callback.
        PreSearchItemCompose(
            searchText,
            "",
            onItemClick
        )
    }
}
