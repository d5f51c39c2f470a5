/*
 * Wraps a hot-topic click as a callable object: invoking it forwards to TopicListActivity with the
 * clicked topic's id.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.content.Context

import com.quaderio.microcosmicnews.lknew.activity.TopicListActivity
import com.quaderio.microcosmicnews.lknew.data.TopicData

class HotTopicOpenAction(
    private val context: Context,
    private val topicData: TopicData,
) : () -> Unit {
    override fun invoke() {
        openTopic()
    }

    private fun openTopic(
    ) {
        TopicListActivity.forward(context, topicData.id)
    }
}

/**
 * Builds the action and invokes it at once.
 */
internal fun hotTopicItemClick(context: Context, topicData: TopicData) = HotTopicOpenAction(context, topicData)()
