/*
 * Copies the keyword topic-search results from the view model's LiveData into a Compose snapshot
 * list, so the UI recomposes on each new result.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner
import com.quaderio.microcosmicnews.lknew.data.TopicData
import com.quaderio.microcosmicnews.lknew.viewmodel.ReleaseDynamicViewModel

internal fun observeTopicListByKey(
    releaseDynamicViewModel: ReleaseDynamicViewModel,
    owner: LifecycleOwner, topicStateListByKey: SnapshotStateList<TopicData>
) {
    releaseDynamicViewModel.queryTopicListByKeyLiveData.observe(owner) {
        // Clearing before adding makes each emission replace the previous results instead of
        // appending, and an empty emission leaves the list empty.
        topicStateListByKey.clear()
        topicStateListByKey.addAll(it)
    }
}

/**
 * Although declared suspend, it only registers the observer and returns without suspending.
 */
internal suspend fun releaseTopicEffect(
    releaseDynamicViewModel: ReleaseDynamicViewModel,
    owner: LifecycleOwner,
    topicStateListByKey: SnapshotStateList<TopicData>
) = observeTopicListByKey(releaseDynamicViewModel, owner, topicStateListByKey)
