/*
 * A callback that opens the topic details screen for one dynamic item, using the context and item
 * captured when it was built.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.content.Context
import com.quaderio.microcosmicnews.lknew.activity.TopicDetailsActivity
import com.quaderio.microcosmicnews.lknew.data.DynamicData

internal class TopicDetailsOpen(private val context: Context, private val item: DynamicData) :
    Function0<Unit> {
    override fun invoke() {
        TopicDetailsActivity
            .forward(context, item)
    }
}
