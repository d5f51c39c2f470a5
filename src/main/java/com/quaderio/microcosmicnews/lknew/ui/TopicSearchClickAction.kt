/*
 * A click handler that only sets the search-button flag to true and leaves the search text as it
 * is.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState

internal class TopicSearchClickAction(
    private val isClickSearchBtnState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        isClickSearchBtnState.value = true
    }

}
