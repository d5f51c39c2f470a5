/*
 * Resets the topic home screen for a pull-to-refresh. The action turns on the refresh indicator,
 * empties the three state lists the screen draws from, and asks the view model to load topics
 * again. topicFirstPageRefresh builds the action and runs it in one call.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.quaderio.microcosmicnews.CFLconfig
import com.quaderio.microcosmicnews.lknew.data.AdData
import com.quaderio.microcosmicnews.lknew.data.TopicData
import com.quaderio.microcosmicnews.lknew.viewmodel.TopicHomeViewModel

class RefreshTopicsAction(
    private val swipeRefreshState: SwipeRefreshState,
    private val topicStateList: SnapshotStateList<TopicData>,
    private val hotTopicStateList: SnapshotStateList<TopicData>,
    private val adStateList: SnapshotStateList<AdData>,
    private val topicHomeViewModel: TopicHomeViewModel,
) : () -> Unit {
    override fun invoke() {
        refresh()
    }

    private fun refresh(
    ) {
        // This is set before the query, so the indicator shows while loading; nothing in this file
        // sets it back to false.
        swipeRefreshState.isRefreshing = true
        // All three lists are emptied before the query starts, so the screen drops the old items
        // at once.
        topicStateList.clear()
        hotTopicStateList.clear()
        adStateList.clear()
        // Passes true, which the scroll-triggered call in TopicListContent leaves out, along with
        // the city code from CFLconfig.
        topicHomeViewModel.queryTopicHomeList(CFLconfig.cityCode, true)
    }
}

internal fun topicFirstPageRefresh(
    swipeRefreshState: SwipeRefreshState,
    topicStateList: SnapshotStateList<TopicData>,
    hotTopicStateList: SnapshotStateList<TopicData>,
    adStateList: SnapshotStateList<AdData>,
    topicHomeViewModel: TopicHomeViewModel,
) = RefreshTopicsAction(swipeRefreshState, topicStateList, hotTopicStateList, adStateList, topicHomeViewModel)()
