package com.quaderio.microcosmicnews.lknew.imagechoose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList

class PictureVideoSelectorState() {

    /**
     * Multimedia file type
     */
    var type by mutableStateOf(0)

    /**
     * Selected multimedia files
     */
    val chooseUris: SnapshotStateList<PVUris> = mutableStateListOf()

    /**
     * Number of multimedia file selections
     */
    var quantityLimit by mutableStateOf(1)

    /**
     * Selection model
     * */
    var chooseModel by mutableStateOf(7)

    /**
     * Remove selected media files
     */
    fun removeChoosePVUri(pvUris: PVUris){
        // Clear the item's selected flag first, so it stops showing as chosen even when it is not
        // in the list.
        pvUris.setSelected(false)
        // Removes only the first equal entry; an item not in the list leaves it unchanged.
        chooseUris.remove(pvUris)
    }

}
