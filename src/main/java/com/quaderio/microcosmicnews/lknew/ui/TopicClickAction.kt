/*
 * Handles a tap on a suggested topic: it turns topic mode off and records the topic in the shared
 * content state, ignoring a repeat. It then replaces the partly typed "#keyword" at the end of the
 * editor text with "#title#" and empties the suggestion list. ReleaseTopicSelectTopicAction builds
 * this as the click callback.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.quaderio.microcosmicnews.lknew.data.TopicData
import com.quaderio.microcosmicnews.lknew.widget.RichEditText

internal class TopicClickAction constructor(
    private val item: TopicData,
    private val topicStateListByKey: SnapshotStateList<TopicData>,
    private val isTopicState: MutableState<Boolean>,
    private val contentState: MutableState<ReleaseContentState>,
    private val richEditTextState: MutableState<RichEditText?>
) : () -> Unit {
    override fun invoke() {
        // This runs before the duplicate check, so a repeated tap still turns topic mode off.
        isTopicState.value = false
        if (contentState.value.topicDataStateList.contains(item)) return
        contentState.value.topicDataStateList.add(
            item.apply {
                topicTitle = topicTitle
            }
        )
        val compareEt = richEditTextState.value?.text ?: ""
        var str = compareEt
        //删除旧的话题关键
        if (contentState.value.judgeIsTopicContent(compareEt.toString())) {
            // E.g. "hi #ne" with topic "news" keeps "hi " and becomes "hi #news#".
            str = compareEt.subSequence(0, compareEt.lastIndexOf("#")).toString()
        }
        richEditTextState.value?.setText("${str}#${item.topicTitle}#")
        topicStateListByKey.clear()
    }
}

internal fun ReleaseTopicSelectTopicAction(
    item: TopicData,
    topicStateListByKey: SnapshotStateList<TopicData>,
    isTopicState: MutableState<Boolean>,
    contentState: MutableState<ReleaseContentState>,
    richEditTextState: MutableState<RichEditText?>
): () -> Unit = TopicClickAction(item, topicStateListByKey, isTopicState, contentState, richEditTextState)
