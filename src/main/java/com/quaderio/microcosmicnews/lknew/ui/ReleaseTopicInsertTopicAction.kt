/*
 * Starts topic entry: the action sets isTopic to true and then adds "#" to the editor text.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState
import com.quaderio.microcosmicnews.lknew.widget.RichEditText

internal class ReleaseTopicInsertTopicAction(
    private val isTopic: MutableState<Boolean>,
    private val richEditTextState: MutableState<RichEditText?>,
) : Function0<Unit> {
    override fun invoke() {
        isTopic.value = true
        // A null text counts as empty, so an empty editor becomes "#" and "news" becomes "news#";
        // with a null editor only the flag changes.
        richEditTextState.value?.setText(
            (richEditTextState.value?.text?.toString() ?: "") + "#"
        )
    }
}

internal fun followUserPanelToggle(
    isTopic: MutableState<Boolean>,
    richEditTextState: MutableState<RichEditText?>
): () -> Unit = ReleaseTopicInsertTopicAction(isTopic, richEditTextState)
