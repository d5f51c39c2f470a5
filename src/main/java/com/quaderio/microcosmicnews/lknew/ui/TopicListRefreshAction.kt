/*
 * Pull-to-refresh: refreshTopic builds a TopicListRefreshAction and runs it at once. The action
 * shows the spinner, empties the shown list and queries the view model again with true as the
 * second argument.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.quaderio.microcosmicnews.lknew.data.DynamicData
import com.quaderio.microcosmicnews.lknew.viewmodel.TopicDetailsViewModel

private class TopicListRefreshAction(
    private val swipeRefreshState: SwipeRefreshState,
    private val dynamicDataStateList: SnapshotStateList<DynamicData>,
    private val topicDetailsViewModel: TopicDetailsViewModel,
    private val topicId: Int,
) : () -> Unit {
    override fun invoke() {
        swipeRefreshState.isRefreshing = true
        // The list is cleared before the query because the observer appends each delivered page;
        // without it, the new page would follow the old items.
        dynamicDataStateList.clear()
        topicDetailsViewModel.queryTopicDetailsList(topicId, true)
    }
}

/** Pull to refresh: clears the list and asks for page 1 again. */
internal fun TopicDetailsViewModel.refreshTopic(
    swipeRefreshState: SwipeRefreshState,
    dynamicDataStateList: SnapshotStateList<DynamicData>,
    topicId: Int
) = TopicListRefreshAction(swipeRefreshState, dynamicDataStateList, this, topicId)()
