/*
 * Renders one pre-search suggestion row for a topic, with taps sent to the given callback; null
 * data draws nothing.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.quaderio.microcosmicnews.lknew.data.TopicData

internal class PreSearchTopicItemContent(
    private val searchText: String,
    private val onItemClick: () -> Unit
) {
    @Composable
    fun invoke(
        items: LazyItemScope,
        data: TopicData?
    ) {
        if (data == null) {
            return
        }
        // The title is wrapped in hash marks, so a topic titled Space shows as #Space#.
        PreSearchItemCompose(
            searchText,
            "#" + data.topicTitle + "#",
            onItemClick
        )
    }
}
