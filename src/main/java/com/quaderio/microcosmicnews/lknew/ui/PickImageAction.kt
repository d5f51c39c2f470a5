/*
 * Handles the image option of the choose-type dialog. It closes the dialog, stores "image" as the
 * chosen type in the release content state, and then opens the system document picker.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

internal class PickImageAction(
    private val contentState: ReleaseContentState,
    private val launcherChoosePicOrVideo: ManagedActivityResultLauncher<Array<String>, List<Uri>>,
    private val isShowChooseTypeDialog: MutableState<Boolean>
) :
    Function0<Unit> {
    override fun invoke() {
        isShowChooseTypeDialog.value = false
        // The type is stored before launch, so it is already set when the picker returns a result.
        contentState.chooseUriType.value = "image"
        // Although this is the image option, the picker accepts both image and video MIME types,
        // and only the stored tag says "image".
        launcherChoosePicOrVideo.launch(arrayOf("image/*", "video/*"))
    }
}

/**
 * Builds the action and runs it immediately.
 */
internal fun chooseImageOrVideo(
    contentState: ReleaseContentState,
    launcherChoosePicOrVideo: ManagedActivityResultLauncher<Array<String>, List<Uri>>,
    isShowChooseTypeDialog: MutableState<Boolean>
) = PickImageAction(contentState, launcherChoosePicOrVideo, isShowChooseTypeDialog)()
