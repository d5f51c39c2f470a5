/*
 * Closes the choose-type dialog by setting the shared Boolean state to false.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState

internal class HideChooseTypeDialogAction(private val isShowChooseTypeDialog: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        isShowChooseTypeDialog.value = false
    }

}

/**
 * Builds the action and runs it at once, so the dialog state changes now rather than on a later
 * event.
 */
internal fun dismissVideoChooser(isShowChooseTypeDialog: MutableState<Boolean>) =
    HideChooseTypeDialogAction(isShowChooseTypeDialog)()
