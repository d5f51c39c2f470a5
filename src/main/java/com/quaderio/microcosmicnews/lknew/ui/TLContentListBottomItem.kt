package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.quaderio.microcosmicnews.lknew.viewmodel.TopicDetailsViewModel

/**
 * Footer of the topic list; both flags are read during composition, so each recomposition shows
 * their current values.
 */
internal class TLContentListBottomItem(
    private val topicDetailsViewModel: TopicDetailsViewModel
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        with(scope) {
            BottomLoadMoreOrNotDataCompose(
                isLoadData = topicDetailsViewModel.isLoadDataState().value,
                isError = topicDetailsViewModel.isNotDataState().value
            )
        }
    }
}
