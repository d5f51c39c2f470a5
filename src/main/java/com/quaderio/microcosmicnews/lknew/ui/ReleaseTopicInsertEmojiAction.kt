/*
 * Builds a (String) -> Unit callback that adds an emoji string after the editor's current text.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState
import com.quaderio.microcosmicnews.lknew.widget.RichEditText

internal class ReleaseTopicInsertEmojiAction(
    private val richEditTextState: MutableState<RichEditText?>
) : Function1<String, Unit> {

    override fun invoke(emojiStr: String) {
        // Nothing happens while the editor state is null; otherwise the whole text is replaced, so
        // "hi" plus ":)" becomes "hi:)".
        richEditTextState.value?.setText("${richEditTextState.value?.text}${emojiStr}")
    }
}

internal fun followUserTextChanged(richEditTextState: MutableState<RichEditText?>): (String) -> Unit =
    ReleaseTopicInsertEmojiAction(richEditTextState)
