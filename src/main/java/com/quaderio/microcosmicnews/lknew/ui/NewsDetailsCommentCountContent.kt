/*
 * Renders the comment list header from the current size of the snapshot list, so the count
 * recomposes whenever comments are added or removed.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.quaderio.microcosmicnews.lknew.data.DynamicCommentData

//评论列表头部，展示评论总数量
class NewsDetailsCommentCountContent(
    private val dynamicCommentListStateList: SnapshotStateList<DynamicCommentData>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The number is the list size, so it reflects only the entries loaded into the list.
        ADCommentListCompose(
            dynamicCommentListStateList.size
        )
    }
}
