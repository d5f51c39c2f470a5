/*
 * Builds the paged stream of topic results for the current search text by passing the value held
 * in the shared state to the view model's topic search.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState
import androidx.paging.PagingData

import com.quaderio.microcosmicnews.lknew.data.TopicData
import com.quaderio.microcosmicnews.lknew.viewmodel.TopicSearchViewModel

import kotlinx.coroutines.flow.Flow

internal class TopicSearchTopicsFlow(
    private val topicSearchViewModel: TopicSearchViewModel,
    private val searchContentState: MutableState<String>
) : () -> Flow<PagingData<TopicData>> {

    override fun invoke(): Flow<PagingData<TopicData>> {
        // The state is read once per call, so the returned flow stays tied to that text, and a
        // changed text needs a fresh call.
        return topicSearchViewModel.searchTopics(searchContentState.value)
    }

}

/**
 * Creates a short-lived wrapper and invokes it at once, so the result equals calling searchTopics
 * with the state's current value.
 */
internal fun topicFlowCalculation(
    topicSearchViewModel: TopicSearchViewModel,
    searchContentState: MutableState<String>
): Flow<PagingData<TopicData>> = TopicSearchTopicsFlow(topicSearchViewModel, searchContentState)()
