/*
 * Handles the video option of the choose-type dialog. It follows the image flow but stores "video"
 * as the chosen type and offers only video files in the picker.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

internal class PickVideoAction(
    private val contentState: ReleaseContentState,
    private val launcherChoosePicOrVideo: ManagedActivityResultLauncher<Array<String>, List<Uri>>,
    private val isShowChooseTypeDialog: MutableState<Boolean>
) :
    Function0<Unit> {
    override fun invoke() {
        isShowChooseTypeDialog.value = false
        contentState.chooseUriType.value = "video"
        launcherChoosePicOrVideo.launch(arrayOf("video/*"))
    }
}

/**
 * Builds the action and runs it immediately.
 */
internal fun chooseVideo(
    contentState: ReleaseContentState,
    launcherChoosePicOrVideo: ManagedActivityResultLauncher<Array<String>, List<Uri>>,
    isShowChooseTypeDialog: MutableState<Boolean>
) = PickVideoAction(contentState, launcherChoosePicOrVideo, isShowChooseTypeDialog)()
