/*
 * Supplies a tap action that opens CheckLargeImageActivity with a dynamic's image urls, kept in
 * list order.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.content.Context

import com.quaderio.microcosmicnews.lknew.activity.CheckLargeImageActivity
import com.quaderio.microcosmicnews.lknew.data.DynamicData

private class ListTopicItemComposeShowImages(private val context: Context, private val dynamicData: DynamicData) :
    () -> Unit {

    override fun invoke() {
        // The url list is rebuilt on each tap, so it reflects dynamicImgEntitys at that moment.
        CheckLargeImageActivity.forward(
            context, dynamicData.dynamicImgEntitys.map { it.url }
        )
    }
}

/** Image tap: the dynamic's images full screen. */
internal fun imageClickAction(context: Context, dynamicData: DynamicData): () -> Unit =
    ListTopicItemComposeShowImages(context, dynamicData)
