/*
 * Supplies the rows of the release screen's lazy list, built from shared Compose state. The object
 * serves as the LazyListScope builder: it emits a header item, then paged user rows while isAt is
 * true, then one row per topic. The same MutableState holders are passed down to every row, so the
 * header, user rows and topic rows all read and change the editor, content and flag state that the
 * insert and toggle actions in this package also use.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import com.quaderio.microcosmicnews.lknew.data.TopicData
import com.quaderio.microcosmicnews.lknew.data.UserInfoData
import com.quaderio.microcosmicnews.lknew.viewmodel.ReleaseDynamicViewModel
import com.quaderio.microcosmicnews.lknew.widget.RichEditText
import com.quaderio.microcosmicnews.news.model.HomePageListBean

internal class ReleaseTopicLazyContent(
    private val userInfoPagingItems: LazyPagingItems<UserInfoData>,
    private val topicStateListByKey: SnapshotStateList<TopicData>,
    private val contentDto: HomePageListBean.ContentDTO?,
    private val contentState: MutableState<ReleaseContentState>,
    private val releaseDynamicViewModel: ReleaseDynamicViewModel,
    private val isTopic: MutableState<Boolean>,
    private val richEditTextState: MutableState<RichEditText?>,
    private val isAt: MutableState<Boolean>) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // The header is always the first item, ahead of any user or topic rows.
        scope.item {
            releaseTopicHeader(contentDto,
                contentState,
                releaseDynamicViewModel,
                isTopic,
                richEditTextState)
        }
        // The user list is only shown while the @ picker is active
        if (isAt.value) {
            // Each row receives a nullable UserInfoData from the paging items, which is null while
            // that position is not yet loaded.
            scope.items(userInfoPagingItems) { userInfo ->
                releaseUserItem(userInfo, contentState, richEditTextState, isAt)
            }
        }
        // Topics appear in list order without keys, and each row gets its own select action over
        // the same shared state.
        scope.items(topicStateListByKey) { data ->
            ReleaseTopicListCompose(data,
                ReleaseTopicSelectTopicAction(data,
                    topicStateListByKey,
                    isTopic,
                    contentState,
                    richEditTextState))
            // A divider follows every topic row, including the last one.
            SpacerLineHorizontal()
        }
    }
}

/** The release screen list, built by ReleaseTopicLazyContent. */
internal fun lazyColumnContent(
    userInfoPagingItems: LazyPagingItems<UserInfoData>,
    topicStateListByKey: SnapshotStateList<TopicData>,
    contentDto: HomePageListBean.ContentDTO?,
    contentState: MutableState<ReleaseContentState>,
    releaseDynamicViewModel: ReleaseDynamicViewModel,
    isTopic: MutableState<Boolean>,
    richEditTextState: MutableState<RichEditText?>,
    isAt: MutableState<Boolean>
): LazyListScope.() -> Unit = ReleaseTopicLazyContent(
    userInfoPagingItems, topicStateListByKey, contentDto, contentState,
    releaseDynamicViewModel, isTopic, richEditTextState, isAt
)
