/*
 * On each text change, stores the new text and clears the search-button flag, so typing again
 * after a submit resets the flag.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState

internal class TopicSearchInputAction(
    private val searchContentState: MutableState<String>,
    private val isClickSearchBtnState: MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(it: String) {
        isClickSearchBtnState.value = false
        searchContentState.value = it
    }

}
