/*
 * Stacks the topic detail screen in one Box: a fading header, the scrolling content list, the top
 * bar and the comment input. Later children draw over earlier ones, so the bar and the input sit
 * above the list. The list and the alpha states are built around the same LazyListState, so
 * scrolling the list drives both the fade of the header and the opacity of the top bar. Reading
 * each state's value during composition makes the box recompose when that value changes.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.MutableLiveData

import com.quaderio.microcosmicnews.lknew.data.DynamicData
import com.quaderio.microcosmicnews.lknew.data.TopicEntity
import com.quaderio.microcosmicnews.lknew.viewmodel.DynamicViewModel
import com.quaderio.microcosmicnews.lknew.viewmodel.TopicDetailsViewModel

class TopicListComposeBoxContent(
    private val topicEntityState: MutableState<TopicEntity?>,
    private val topicDetailsViewModel: TopicDetailsViewModel,
    private val isShowInputCompose: MutableState<Boolean>,
    private val dynamicDataStateList: SnapshotStateList<DynamicData>,
    private val lazyColumnState: androidx.compose.foundation.lazy.LazyListState,
    private val likeViewModel: DynamicViewModel,
    private val onArrowBackClick: () -> Unit,
    private val dynamicId: MutableLiveData<String>,
    private val topAlphaState: State<Float>,
    private val topBarAlpha: State<Float>,
    private val iconTintColor: MutableState<Color>,
) {

    @Composable
    operator fun invoke() {

        Box(Modifier, Alignment.TopStart) {
            // The header is drawn only once a topic entity is present. Until then the list and the
            // bar appear without it.
            topicEntityState.value?.let {
                ListTopBarCompose(
                    modifier = Modifier
                        .alpha(topAlphaState.value),
                    topicEntity = it
                )
            }

            // The list receives the same input-visibility state as the comment input below, so
            // either one can open or close it.
            TLContentListCompose(
                topicDetailsViewModel,
                topicEntityState,
                isShowInputCompose,
                dynamicDataStateList,
                lazyColumnState,
                likeViewModel
            )

            // The bar shows an empty title until the topic loads. Its opacity and tint come from
            // the scroll-driven states.
            TopBarCompose(
                topBarAlpha.value,
                iconTintColor.value,
                topicEntityState.value?.topicTitle ?: "",
                onArrowBackClick
            )

            // The input is the last child, so it overlays everything else. The dynamic id tells it
            // which item a comment targets.
            TopicCommentInputCompose(isShowInputCompose, dynamicId = dynamicId)
        }
    }
}
