/*
 * Builds a no-argument action that turns the shared isAt flag on, and panelVisibilityToggle
 * returns it as a plain function.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState

internal class ReleaseTopicEnableAtAction(private val isAt: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        isAt.value = true
    }
}

internal fun panelVisibilityToggle(isAt: MutableState<Boolean>): () -> Unit = ReleaseTopicEnableAtAction(isAt)
