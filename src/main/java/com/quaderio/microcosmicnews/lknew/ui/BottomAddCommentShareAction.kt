/*
 * Opens the share dialog for a news item. The link is the configured share base with the item id
 * appended.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.content.Context
import com.quaderio.microcosmicnews.CFLconfig
import com.quaderio.microcosmicnews.lknew.commons.Constants
import com.quaderio.microcosmicnews.lknew.data.NewsDetailsEntity

internal class BottomAddCommentShareAction(
    private val entity: NewsDetailsEntity,
    private val context: Context
) : Function0<Unit> {

    override fun invoke() {
        // An empty zhaiyao falls back to the news title as the share description.
        val t = if (entity.zhaiyao == "") {
            entity.newsTitle
        } else {
            entity.zhaiyao
        }
        val shareUrl = CFLconfig.shareUrl + entity.id
        var sharePicUrl = ""
        // Only the first image is used. With no images, or a null first entry, the picture url
        // stays empty.
        if (entity.newsImgSubList.isNotEmpty()) {
            sharePicUrl =
                entity.newsImgSubList[0]?.imgUrl ?: ""
        }
        Constants.Share.showShareDialog(
            context,
            shareUrl,
            entity.newsTitle,
            t,
            sharePicUrl,
            1,
            entity.id,
            "",
            false
        )
    }
}

internal fun onShareClick(entity: NewsDetailsEntity, context: Context): () -> Unit =
    BottomAddCommentShareAction(entity, context)
