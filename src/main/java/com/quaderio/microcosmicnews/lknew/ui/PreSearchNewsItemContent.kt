/*
 * Renders one suggestion row for a news item before a search is submitted, showing the news title
 * next to the search text and sending taps to the given callback; null data draws nothing.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.quaderio.microcosmicnews.lknew.data.NewsData

internal class PreSearchNewsItemContent(
    private val searchText: String,
    private val onItemClick: () -> Unit
) {
    @Composable
    fun invoke(
        items: LazyItemScope,
        data: NewsData?
    ) {
        if (data == null) {
            return
        }
        PreSearchItemCompose(
            searchText,
            data.newsTitle,
            onItemClick
        )
    }
}
