/*
 * Strips every emoji-pattern match from typed text and stores the result in contentState.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState

import com.quaderio.microcosmicnews.lknew.widget.EmojiInputFilter

private class TopicCommentInputComposeEmojiFilter(private val contentState: MutableState<String>) : (String) -> Unit {

    // Stores the typed comment with any emoji removed
    override fun invoke(text: String) {
        var content = text
        val m = EmojiInputFilter.emoji.matcher(content)
        // replaceAll resets the matcher, so the match found here is removed too; with no match the
        // text is stored unchanged.
        if (m.find()) {
            content = m.replaceAll("")
        }
        contentState.value = content
    }
}
