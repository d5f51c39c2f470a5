/*
 * Builds the paged stream of video results for the current search text by passing the value held
 * in the shared state to the view model's video search.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState
import androidx.paging.PagingData

import com.quaderio.microcosmicnews.lknew.data.VideosData
import com.quaderio.microcosmicnews.lknew.viewmodel.TopicSearchViewModel

import kotlinx.coroutines.flow.Flow

internal class TopicSearchVideosFlow(
    private val topicSearchViewModel: TopicSearchViewModel,
    private val searchContentState: MutableState<String>
) : () -> Flow<PagingData<VideosData>> {

    override fun invoke(): Flow<PagingData<VideosData>> {
        // The state is read once per call, so the returned flow stays tied to that text, and a
        // changed text needs a fresh call.
        return topicSearchViewModel.searchVideos(searchContentState.value)
    }

}

/**
 * Creates a short-lived wrapper and invokes it at once, so the result equals calling searchVideos
 * with the state's current value.
 */
internal fun videosFlowCalculation(
    topicSearchViewModel: TopicSearchViewModel,
    searchContentState: MutableState<String>
): Flow<PagingData<VideosData>> = TopicSearchVideosFlow(topicSearchViewModel, searchContentState)()
