/*
 * Opens the choose-type dialog by setting the shared Boolean state to true.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState

internal class ShowChooseTypeDialogAction(private val isShowChooseTypeDialog: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        isShowChooseTypeDialog.value = true
    }

}

/**
 * Builds the action and runs it at once, so the dialog opens on the next recomposition.
 */
internal fun showChooseTypeDialog(isShowChooseTypeDialog: MutableState<Boolean>) =
    ShowChooseTypeDialogAction(isShowChooseTypeDialog)()
