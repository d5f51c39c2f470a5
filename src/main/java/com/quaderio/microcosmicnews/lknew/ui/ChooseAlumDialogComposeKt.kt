/*
 * Shows a picture-and-video selector inside a dialog whose visibility is driven by a caller-owned
 * MutableState flag. The dialog exists only while the flag is true. Dismissing it, or tapping
 * complete or close in the selector, sets the flag to false before any caller callback runs.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.quaderio.microcosmicnews.lknew.commons.DensityCommon
import com.quaderio.microcosmicnews.lknew.imagechoose.PictureAndVideoSelectorCompose
import com.quaderio.microcosmicnews.lknew.imagechoose.PictureVideoSelectorState
import com.quaderio.microcosmicnews.lknew.viewmodel.PictureVideoSelectorViewModel

/**
 * Both callbacks default to no-ops, so callers may omit them. The caller's modifier is applied to
 * the selector, not to the surrounding box.
 */
@Deprecated("有问题")
@Composable
fun ChooseAlumDialogCompose(
    modifier: Modifier = Modifier,
    isShowDialog: MutableState<Boolean>,
    selectorState: PictureVideoSelectorState,
    pvsViewModel: PictureVideoSelectorViewModel,
    onCompleteClick: () -> Unit = { },
    onCloseClick: () -> Unit = { }
) {
    // Reading the state here makes the function recompose when the flag changes, adding or
    // removing the dialog.
    if (isShowDialog.value) {
        // A dismiss request only clears the flag, and neither onCompleteClick nor onCloseClick is
        // invoked in that case.
        Dialog(onDismissRequest = {
            isShowDialog.value = false
        }) {
            // Bottom alignment pins the shortened selector to the lower edge. For example, with
            // screenHeightDp of 800, the sheet is 750dp tall.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                // Selector sheet fills the screen except for a 50dp gap at the top
                PictureAndVideoSelectorCompose(modifier = modifier.height((DensityCommon.screenHeightDp - 50).dp),
                    selectorState,
                    pvsViewModel,
                    onCompleteClick = {
                        isShowDialog.value = false
                        onCompleteClick()
                    }, onCloseClick = {
                        isShowDialog.value = false
                        onCloseClick()
                    })
            }
        }
    }
}
