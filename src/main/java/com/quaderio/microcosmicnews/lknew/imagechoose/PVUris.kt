package com.quaderio.microcosmicnews.lknew.imagechoose

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * One image or video of the media store.
 * @param type 0 image, 1 video
 * @param duration video length in milliseconds (0 when unknown)
 */
data class PVUris(
    val uri: Uri,
    val description: String,
    val size: Int,
    val type: Int,
    val duration: Int
) {
    /** Whether the item is chosen; state, so the grid redraws when it changes. */
    @set:JvmName("selectedValue")
    var selected by mutableStateOf(false)

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
