/*
 * Draws the footer row of a topic's lazy list: TopicFooter wraps the view model in a
 * TLContentListBottomItem, which passes its loading and no-more-data values to
 * BottomLoadMoreOrNotDataCompose.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.quaderio.microcosmicnews.lknew.viewmodel.TopicDetailsViewModel

internal class TLContentListBottomItem(
    private val topicDetailsViewModel: TopicDetailsViewModel
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        with(scope) {
            BottomLoadMoreOrNotDataCompose(
                isLoading = topicDetailsViewModel.isLoadDataState.value,
                isNotData = topicDetailsViewModel.isNotDataState.value
            )
        }
    }
}

@Composable
internal fun LazyItemScope.TopicFooter(topicDetailsViewModel: TopicDetailsViewModel) {
    // A new wrapper is built on each call; it keeps no state of its own, so nothing is lost
    // between recompositions.
    TLContentListBottomItem(topicDetailsViewModel).invoke(this)
}
