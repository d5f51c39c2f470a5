/*
 * Connects the topic details view model to Compose state. Observers copy the topic entity into a
 * MutableState and append each delivered dynamics page to the snapshot list, then
 * queryTopicDetailsList is called. loadTopicDetail only forwards to observeTopicDetails.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.quaderio.microcosmicnews.lknew.data.DynamicData
import com.quaderio.microcosmicnews.lknew.data.TopicEntity
import com.quaderio.microcosmicnews.lknew.viewmodel.TopicDetailsViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.observeTopicDetails(
    topicDetailsViewModel: TopicDetailsViewModel,
    owner: LifecycleOwner,
    topicId: Int,
    topicEntityState: MutableState<TopicEntity?>,
    dynamicDataStateList: SnapshotStateList<DynamicData>,
    swipeRefreshState: SwipeRefreshState
) {
    // Both observers are tied to owner, so they stop receiving once its lifecycle is destroyed.
    topicDetailsViewModel.topicEntityLiveData.observe(owner) {
        topicEntityState.value = it
    }
    topicDetailsViewModel.topicDataListLiveData.observe(owner) {
        // Pages are appended and never replace the list; for example, a page of 10 after 20 items
        // gives 30. Any delivery also ends the refresh spinner.
        dynamicDataStateList.addAll(it)
        swipeRefreshState.isRefreshing = false
    }
    topicDetailsViewModel.queryTopicDetailsList(topicId)
}

/** Observes the topic and its dynamics, then asks for the first page. */
internal suspend fun CoroutineScope.loadTopicDetail(
    topicDetailsViewModel: TopicDetailsViewModel,
    owner: LifecycleOwner,
    topicId: Int,
    topicEntity: MutableState<TopicEntity?>,
    dynamicList: SnapshotStateList<DynamicData>,
    swipeRefreshState: SwipeRefreshState
) = observeTopicDetails(topicDetailsViewModel, owner, topicId, topicEntity, dynamicList, swipeRefreshState)
