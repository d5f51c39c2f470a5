/*
 * Holds the state of a post being written: text, selected topics, tagged-person triples, chosen
 * media URIs and type, and a location. Because each field is snapshot state, composables that read
 * them recompose on change. judgeIsTopicContent checks the text's last hashtag against the
 * selected topics.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.quaderio.microcosmicnews.lknew.data.TopicData

/**
 * 管理用户输入状态
 */
class ReleaseContentState {
    var topicContentState: String by mutableStateOf("")
    val topicDataStateList = mutableStateListOf<TopicData>()
    val coverPeopleStateList =  mutableStateListOf<Triple<Int, String, String>>()
    val imgOrVideoUriStateList = mutableStateListOf<Uri>()
    val chooseUriType = mutableStateOf("")
    var chooseLocationAddress: String by mutableStateOf("")

    // 取最后一个 '#' 之后的内容, 若不与任何已有话题标题相同则返回 true
    fun judgeIsTopicContent(content: String): Boolean {
        // Empty text is never treated as a new topic.
        if (content.isEmpty()) return false
        var i = content.length
        while (--i >= 0 && content[i] != '#');
        // No '#' was found, so the text holds no topic.
        if (i < 0) return false
        // The substring keeps the '#', so "hi #news" yields "#news" and matches only a title
        // stored with its '#'.
        val topicContent = content.substring(i, content.length)
        val list = topicDataStateList.filter {
            it.topicTitle == topicContent
        }
        return list.isEmpty()
    }
}
