/*
 * On submit, stores the submitted text and sets the search-button flag to true, which the input
 * handler clears again on the next keystroke.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState

internal class TopicSearchSubmitAction(
    private val searchContentState: MutableState<String>,
    private val isClickSearchBtnState: MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(it: String) {
        isClickSearchBtnState.value = true
        searchContentState.value = it
    }

}
