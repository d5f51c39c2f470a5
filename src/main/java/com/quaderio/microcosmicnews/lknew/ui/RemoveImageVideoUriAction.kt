/*
 * Removes one picked image or video URI from the release content's list.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.net.Uri

internal class RemoveImageVideoUriAction(private val contentState: ReleaseContentState,
                                         private val uri: Uri) : Function0<Unit> {
    override fun invoke() {
        // If the URI is not in the list, nothing changes.
        contentState.imgOrVideoUriStateList.remove(uri)
    }

}

/**
 * Builds the action and runs it immediately.
 */
internal fun removeImageOrVideo(contentState: ReleaseContentState, uri: Uri) =
    RemoveImageVideoUriAction(contentState, uri)()
