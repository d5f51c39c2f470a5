/*
 * Lays out the topic home screen as one lazy column over state lists the caller owns. The column
 * holds a hot-topic block, a single promotion row, a title, one row per topic, and a footer driven
 * by two view model flags. Topic rows near the end of the list ask the view model for more, so
 * scrolling drives paging.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.quaderio.microcosmicnews.CFLconfig
import com.quaderio.microcosmicnews.lknew.data.AdData
import com.quaderio.microcosmicnews.lknew.data.TopicData
import com.quaderio.microcosmicnews.lknew.viewmodel.TopicHomeViewModel

internal class TopicListContent(
    private val lazyListState: LazyListState,
    private val topicStateList: SnapshotStateList<TopicData>,
    private val hotTopicStateList: SnapshotStateList<TopicData>,
    private val adStateList: SnapshotStateList<AdData>,
    private val topicHomeViewModel: TopicHomeViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LazyColumn(state = lazyListState) {
            item {
                HotTopicCompose(hotTopicStateList)
                Spacer(modifier = Modifier.height(12.dp))
            }
            // items(1) emits exactly one promotion row, which receives the whole ad list.
            items(1) {
                PromoteItemCompose(adStateList = adStateList)
                Spacer(modifier = Modifier.height(0.7.dp))
            }
            item {
                AllTopicTitleCompose()
            }
            items(
                count = topicStateList.size,
            ) { index ->
                val item = topicStateList[index]
                Spacer(modifier = Modifier.height(0.7.dp))
                AllTopicItemCompose(topicData = item)
                // Keyed on the list size, the effect runs when a row enters composition and again
                // when the size changes. With 10 topics, only index 9 passes (10 - 9 = 1). Once
                // the list grows to 20, index 9 fails and index 19 passes.
                LaunchedEffect(key1 = topicStateList.size, block = {
                    // Load the next page once the list is scrolled near its end
                    if (topicStateList.size - index < 2) {
                        topicHomeViewModel.queryTopicHomeList(CFLconfig.cityCode)
                    }
                })
            }
            item {
                // The footer shows loading or no-data from these two view model flags, read each
                // time this item composes.
                val isNotData = topicHomeViewModel.isNotDataState.value
                val isLoadDataState = topicHomeViewModel.isLoadDataState.value
                BottomLoadMoreOrNotDataCompose(isLoading = isLoadDataState, isNotData = isNotData)
            }
        }
    }
}

/** The topic home list: hot topics, promotions, then all topics with the footer. */
@Composable
internal fun topicFirstPageSwipeContent(
    lazyListState: LazyListState,
    topicStateList: SnapshotStateList<TopicData>,
    hotTopicStateList: SnapshotStateList<TopicData>,
    adStateList: SnapshotStateList<AdData>,
    topicHomeViewModel: TopicHomeViewModel
) {
    // Creates the content object and calls it immediately, so its column composes inside this
    // composable.
    TopicListContent(lazyListState, topicStateList, hotTopicStateList, adStateList, topicHomeViewModel)()
}
