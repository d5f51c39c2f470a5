/*
 * Builds the paged stream of news results for the current search text by passing the value held in
 * the shared state to the view model's news search.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState
import androidx.paging.PagingData

import com.quaderio.microcosmicnews.lknew.data.NewsData
import com.quaderio.microcosmicnews.lknew.viewmodel.TopicSearchViewModel

import kotlinx.coroutines.flow.Flow

internal class TopicSearchNewsFlow(
    private val topicSearchViewModel: TopicSearchViewModel,
    private val searchContentState: MutableState<String>
) : () -> Flow<PagingData<NewsData>> {

    override fun invoke(): Flow<PagingData<NewsData>> {
        // The state is read once per call, so the returned flow stays tied to that text, and a new
        // text needs another call.
        return topicSearchViewModel.searchNews(searchContentState.value)
    }

}

/**
 * Creates a short-lived wrapper and invokes it at once, so the result equals calling searchNews
 * with the state's current value.
 */
internal fun newsFlowCalculation(
    topicSearchViewModel: TopicSearchViewModel,
    searchContentState: MutableState<String>
): Flow<PagingData<NewsData>> = TopicSearchNewsFlow(topicSearchViewModel, searchContentState)()
