/*
 * Opens the release-topic screen for one topic when it is invoked as a no-argument click callback.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.app.Activity
import android.content.Context

import com.quaderio.microcosmicnews.lknew.activity.ReleaseTopicActivity

class ReleaseTopicClickAction(
    private val context: Context,
    private val topicId: Int
) : () -> Unit {
    override fun invoke() {
        // The context must really be an Activity, or this cast throws when clicked.
        ReleaseTopicActivity.forward(context as Activity, topicId)
    }
}
