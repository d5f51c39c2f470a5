/*
 * Draws one dynamic card of a topic's list, with its like bar and an 8 dp gap below it.
 * DynamicItem puts the single dynamic in a one-item list and the like LiveData in a Ref.ObjectRef,
 * builds a TLContentListItem and invokes it at index 0. The item casts the entry back to
 * DynamicData and the ref's element back to MutableLiveData, so callers must pass those types. A
 * tap on the column goes through TopicDetailsOpen, and the like button runs LaunchLikeAction with
 * the same ref.
 */
package com.quaderio.microcosmicnews.lknew.ui

import com.quaderio.microcosmicnews.network.http.NetworkResult
import com.quaderio.microcosmicnews.network.bean.like.LikeExeResult
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.quaderio.microcosmicnews.lknew.data.DynamicData
import com.quaderio.microcosmicnews.lknew.viewmodel.DynamicViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class TLContentListItem(
    private val items: List<*>,
    private val context: Context,
    private val likeResult: Ref.ObjectRef<*>,
    private val coroutineScope: CoroutineScope,
    private val likeViewModel: DynamicViewModel,
    private val owner: LifecycleOwner
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        with(scope) {
            // The cast throws ClassCastException if the entry isn't a DynamicData, and an index
            // outside items throws IndexOutOfBoundsException.
            val dynamicData = items[index] as DynamicData
            Column(
                Modifier
                    .clickable(onClick = TLContentListItemClick(context, dynamicData)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The inner item gets clickable = false and a no-op handler; the tap is handled by
                // the Column's clickable above.
                ListTopicItemCompose(
                    dynamicData = dynamicData,
                    clickable = false,
                    onItemClick = TLContentListItemNoop
                )
                ListTopicItemBottomFucCompose(
                    likeResult = likeResult.element as MutableLiveData<NetworkResult<LikeExeResult>>,
                    dynamicData = dynamicData,
                    onAddCommentClick = TLContentListItemBottomNoop,
                    onClickLikeClick = TLContentListItemLikeAction(
                        coroutineScope,
                        likeViewModel,
                        dynamicData,
                        owner,
                        likeResult
                    ),
                    shareEnable = false
                )
            }

            // 间隔
            Spacer(
                Modifier
                    .height(8.dp)
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colors.background)
            )
        }
    }
}

/** A tap on the card opens the dynamic with its comments. */
private fun TLContentListItemClick(context: Context, item: DynamicData): () -> Unit = TopicDetailsOpen(context, item)

/**
 * No-op handlers for the inner item click and for the add-comment button.
 */
private val TLContentListItemNoop: () -> Unit = {}

private val TLContentListItemBottomNoop: () -> Unit = {}

/**
 * Casts the star-projected ref to its concrete type; the cast is unchecked, so a wrong element
 * type fails only where the element is used.
 */
@Suppress("UNCHECKED_CAST")
private fun TLContentListItemLikeAction(
    coroutineScope: CoroutineScope,
    likeViewModel: DynamicViewModel,
    item: DynamicData,
    owner: LifecycleOwner,
    likeResult: Ref.ObjectRef<*>
): () -> Unit = LaunchLikeAction(
    coroutineScope, likeViewModel, item, owner,
    likeResult as Ref.ObjectRef<MutableLiveData<NetworkResult<LikeExeResult>>>
)

/** One dynamic of the topic list, drawn by TLContentListItem. */
@Composable
internal fun LazyItemScope.DynamicItem(
    dynamicData: DynamicData,
    context: Context,
    likeResult: MutableLiveData<NetworkResult<LikeExeResult>>,
    coroutineScope: CoroutineScope,
    likeViewModel: DynamicViewModel,
    owner: LifecycleOwner
) {
    // Example: DynamicItem(d, …) gives items = [d], so invoke(this, 0) reads d back; the ref's
    // element is set to likeResult before the item is built.
    TLContentListItem(
        listOf(dynamicData),
        context,
        Ref.ObjectRef<MutableLiveData<NetworkResult<LikeExeResult>>>().apply { element = likeResult },
        coroutineScope,
        likeViewModel,
        owner
    ).invoke(this, 0)
}
