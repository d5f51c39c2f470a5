/*
 * Builds the header of the release list: a padded, full-width, 200 dp RichEditText hosted through
 * AndroidView, followed by the picture/video and location pickers. RichEditTextFactory creates the
 * editor and wires its text changes to ContentLengthChangeListener for topic lookup. The factory
 * also stores the view in richEditTextState, so the topic and mention click actions can rewrite
 * its text. releaseTopicHeader is the entry point.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.quaderio.microcosmicnews.lknew.theme.ScreenContentLrSpacer
import com.quaderio.microcosmicnews.lknew.viewmodel.ReleaseDynamicViewModel
import com.quaderio.microcosmicnews.lknew.widget.RichEditText
import com.quaderio.microcosmicnews.news.model.HomePageListBean

internal class ReleaseItemContent constructor(
    private val contentDto: HomePageListBean.ContentDTO?,
    private val contentState: MutableState<ReleaseContentState>,
    private val releaseDynamicViewModel: ReleaseDynamicViewModel,
    private val isTopicState: MutableState<Boolean>,
    private val richEditTextState: MutableState<RichEditText?>
) {

    @Composable
    fun LazyItemScope.invoke() {
        Box(
            modifier = Modifier.padding(horizontal = ScreenContentLrSpacer),
        ) {
            // AndroidView runs the factory only when it first creates the view, so a later
            // contentDto does not reload text into an existing editor.
            AndroidView(
                factory = RichEditTextFactory(
                    contentDto,
                    contentState, releaseDynamicViewModel, isTopicState, richEditTextState
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
            )
        }
        // Both pickers read contentState.value during composition, so assigning a new state object
        // recomposes them with it.
        RAddImageVideoCompose(contentState.value)
        RChooseLocationCompose(contentState.value)
    }
}

/** The editor with the picture/video and place pickers. */
@Composable
internal fun LazyItemScope.releaseTopicHeader(
    contentDto: HomePageListBean.ContentDTO?,
    contentState: MutableState<ReleaseContentState>,
    releaseDynamicViewModel: ReleaseDynamicViewModel,
    isTopicState: MutableState<Boolean>,
    richEditTextState: MutableState<RichEditText?>
) {
    with(ReleaseItemContent(contentDto, contentState, releaseDynamicViewModel, isTopicState, richEditTextState)) {
        invoke()
    }
}
