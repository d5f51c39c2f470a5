/*
 * Adds each emoji passed to this callable onto the end of the shared comment text state.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState

class ContentStateAppender(private val contentState:MutableState<String>) : (String) -> Unit {
    override operator fun invoke(emoji:String){
        contentState.value = contentState.value + emoji
    }
}
