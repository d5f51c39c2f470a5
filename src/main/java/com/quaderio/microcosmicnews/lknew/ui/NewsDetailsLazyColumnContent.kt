/*
 * Builds the scrollable content of the news details screen. NewsDetailsLazyContent returns a
 * NewsDetailsLazyColumcontent as a LazyListScope receiver lambda. Each invoke adds, in order: the
 * body header, a grey divider, the promotions and related title, one row per related news item,
 * the comment count header, and one row per comment. Row counts come from the snapshot lists'
 * current sizes, so a rebuild picks up items added later. The dynamicId LiveData is wrapped once
 * in a Ref.ObjectRef and shared with every reply handler, so a reply from any row writes to the
 * same target.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.quaderio.microcosmicnews.lknew.data.DynamicCommentData
import com.quaderio.microcosmicnews.lknew.data.NewsData
import com.quaderio.microcosmicnews.lknew.data.NewsDetailsEntity
import com.quaderio.microcosmicnews.lknew.viewmodel.NewsDetailsViewModel
import com.quaderio.microcosmicnews.lknew.viewmodel.UserViewModel
import com.quaderio.microcosmicnews.log.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

private class NewsDetailsLazyColumcontent(
    private val moreRecommendNewsDataStateList: SnapshotStateList<NewsData>,
    private val dynamicCommentListStateList: SnapshotStateList<DynamicCommentData>,
    private val newsDetailsEntityMutableState: MutableState<NewsDetailsEntity?>,
    private val userViewModel: UserViewModel,
    private val newsDetailsViewModel: NewsDetailsViewModel,
    private val isShowInputCompose: MutableState<Boolean>,
    private val dynamicId: Ref.ObjectRef<MutableLiveData<String>>,
    private val coroutineScope: CoroutineScope,
    private val owner: LifecycleOwner,
) :
    Function1<LazyListScope, Unit> {
    /**
     * Item order here is the on-screen order, and rows are keyed by position, so inserting an item
     * earlier shifts every row after it.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            NewsDetailsHeader(newsDetailsEntityMutableState, userViewModel)
        }
        lazyColumn.item {
            Spacer(
                modifier = Modifier
                    .height(10.dp)
                    .fillMaxWidth()
                    .background(Color(0xfff1f1f1))
            )
        }
        lazyColumn.item {
            NewsDetailsSummary(newsDetailsEntityMutableState)
        }
        // Logs the related-news count each time the list content is built.
        LogUtils.d("" + moreRecommendNewsDataStateList.size)
        // key = null keys rows by index, and each row reads the item at its index from the current
        // list.
        lazyColumn.items(moreRecommendNewsDataStateList.size,
            key = null,
            itemContent = { index: Int ->
                val item = moreRecommendNewsDataStateList[index]
                ADRelatedSuggestionCompose("", item)
            } )
        lazyColumn.item {
            NewsDetailsCommentsHeader(dynamicCommentListStateList)
        }

        // One row per comment. With no key, a row at a given index can receive a different comment
        // after the list changes, which is why the state below is remembered on the comment.
        lazyColumn.items(dynamicCommentListStateList.size,
            key = null,
            itemContent = @Composable{ index ->
                val itemStateData = dynamicCommentListStateList.get(index)
                // Keyed on the comment: rows are keyed by position, and the related news above may
                // arrive after the comments and shift them.
                val item = remember(itemStateData) { mutableStateOf(itemStateData) }
                // Like state is (liked, count, 0). Liked is true only when likeStatus is exactly
                // "1". For example, likeStatus "1" with fabulous_count 12 gives Triple(true, 12,
                // 0). A new comment object at this index resets it.
                val likeData = remember(itemStateData) { mutableStateOf(Triple(itemStateData.likeStatus == "1", itemStateData.fabulous_count, 0)) }
                // Divider drawn above each comment.
                SpacerLineHorizontal( )
                // The same likeData is passed to both the row and its like handler, so both use
                // one state. Both handler objects are created again on each recomposition of the
                // row.
                CommentItemCompose(
                    false,
                    likeData,
                    item,
                    CommentReplyHandler(isShowInputCompose, dynamicId),
                    CommentLikeHandler(coroutineScope, newsDetailsViewModel, itemStateData, owner,likeData),
                    newsDetailsViewModel
                )
            })
    }

}

/**
 * The details list of NewsDetailsCompose, built by NewsDetailsLazyColumcontent.
 */
internal fun NewsDetailsLazyContent(
    moreRecommendNewsDataStateList: SnapshotStateList<NewsData>,
    dynamicCommentListStateList: SnapshotStateList<DynamicCommentData>,
    newsDetailsEntityState: MutableState<NewsDetailsEntity?>,
    userViewModel: UserViewModel,
    newsDetailsViewModel: NewsDetailsViewModel,
    isShowInputCompose: MutableState<Boolean>,
    dynamicId: MutableLiveData<String>,
    coroutineScope: CoroutineScope,
    localLifecycleOwner: LifecycleOwner
): LazyListScope.() -> Unit = NewsDetailsLazyColumcontent(
    moreRecommendNewsDataStateList,
    dynamicCommentListStateList,
    newsDetailsEntityState,
    userViewModel,
    newsDetailsViewModel,
    isShowInputCompose,
    Ref.ObjectRef<MutableLiveData<String>>().apply { element = dynamicId },
    coroutineScope,
    localLifecycleOwner
)

/** Article, video or atlas body, by the news type. */
@Composable
private fun LazyItemScope.NewsDetailsHeader(
    newsDetailsEntityState: MutableState<NewsDetailsEntity?>,
    userViewModel: UserViewModel
) {
    // NewsDetailsItemContent returns a function, which is then applied to this item scope.
    NewsDetailsItemContent(newsDetailsEntityState, userViewModel)(this)
}

/** The promotions below the body, then the "相关展示" title over the related news. */
@Composable
private fun LazyItemScope.NewsDetailsSummary(newsDetailsEntityState: MutableState<NewsDetailsEntity?>) {
    // Promotions first, then the related title, matching the order of the related rows that
    // follow.
    NewsDetailsAdvertisementContent(newsDetailsEntityState)(this)
    newsDetailsRelatedItem()
}

@Composable
private fun LazyItemScope.NewsDetailsCommentsHeader(dynamicCommentListStateList: SnapshotStateList<DynamicCommentData>) {
    // The header is built from the comment list itself, so it follows changes to that list.
    NewsDetailsCommentCountContent(dynamicCommentListStateList)(this)
}

/**
 * Passes on the shared Ref rather than the LiveData, so the reply click writes into the same
 * holder as the rest of the screen.
 */
private fun CommentReplyHandler(
    isShowInputCompose: MutableState<Boolean>,
    dynamicId: Ref.ObjectRef<MutableLiveData<String>>
): (DynamicCommentData) -> Unit = NewsDetailsCommentReplyClick(isShowInputCompose, dynamicId)

/**
 * Built per row, with that row's comment and its remembered like state.
 */
private fun CommentLikeHandler(
    coroutineScope: CoroutineScope,
    newsDetailsViewModel: NewsDetailsViewModel,
    item: DynamicCommentData,
    owner: LifecycleOwner,
    comment: MutableState<Triple<Boolean, Int, Int>>
): (DynamicCommentData) -> Unit =
    NewsDetailsCommentLikeClick(coroutineScope, newsDetailsViewModel, item, owner, comment)
