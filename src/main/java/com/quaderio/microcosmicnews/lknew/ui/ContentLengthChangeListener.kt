/*
 * Reacts to each editor text change by first storing the text as topicContentState. While topic
 * mode is on and the text passes judgeIsTopicContent, it asks the view model to look up topics
 * matching the word after the last "#".
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState
import com.quaderio.microcosmicnews.lknew.viewmodel.ReleaseDynamicViewModel

internal class ContentLengthChangeListener constructor(
    private val releaseDynamicViewModel: ReleaseDynamicViewModel,
    private val isTopicState: MutableState<Boolean>,
    private val contentState: MutableState<ReleaseContentState>,
) :
    (String) -> Unit {

    override fun invoke(msg: String) {
        contentState.value.topicContentState = msg
        if (isTopicState.value) {
            if (msg.isNotEmpty()) {

                if (contentState.value.judgeIsTopicContent(msg)) {
                    val topicMsg = msg.substring((msg.lastIndexOf("#")))
                    // E.g. "hi #ne" gives topicMsg "#ne" and keyword "ne".
                    val keyword = topicMsg.replace("#", "")
                    //查询话题
                    releaseDynamicViewModel.queryTopicListByKey(keyword)
                }
            }
        }
    }
}
