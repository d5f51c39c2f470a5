/*
 * Shows a loading dialog with a spinner and optional caption, driven entirely by a
 * LoadingDialogState. The composable reads the state's observable fields, so callers open, close
 * or relabel it by writing to that state. rememberLoadingDialogState keeps one state object per
 * composition position and seeds only its initial visibility.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun LoadingDialogCompose(loadingDialogState: LoadingDialogState) {
    // The dialog is in the composition only while this flag is true, so clearing it removes the
    // dialog.
    if (loadingDialogState.isShowDialog) {
        // Back press and outside taps are turned off, so the dialog stays until code clears
        // isShowDialog.
        Dialog(
            onDismissRequest = {
                loadingDialogState.isShowDialog = false
            },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            Column(
                modifier = Modifier
                    .background(Color.White, shape = RoundedCornerShape(6.dp))
                    .padding(horizontal = 16.dp, vertical = 9.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(33.dp)
                )
                // The spacer and caption are skipped together, leaving only the spinner.
                if (!loadingDialogState.isHideText) {
                    Spacer(modifier = Modifier.height(6.dp))
                    // fonSize is an Int read as sp, so the default 12 gives 12.sp.
                    Text(
                        text = loadingDialogState.text,
                        color = Color.Black,
                        fontSize = loadingDialogState.fonSize.sp
                    )
                }
            }
        }
    }
}

@Composable
fun rememberLoadingDialogState(showDialog: Boolean): LoadingDialogState {
    // remember has no keys, so a later change to showDialog is ignored after first composition.
    return remember {
        LoadingDialogState().also {
            it.isShowDialog = showDialog
        }
    }
}
